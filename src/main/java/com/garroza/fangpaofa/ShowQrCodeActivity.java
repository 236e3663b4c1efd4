/*
 * Displays a QR code bitmap passed in the launching intent under the "QRCode" extra and closes
 * when the finish button is tapped. The bitmap is kept in a field so onDestroy can recycle it.
 */
package com.garroza.fangpaofa;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

public class ShowQrCodeActivity extends Activity {

    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate_qrcode);

        ImageView qrcodeview = (ImageView) findViewById(R.id.iv_qr_image);
        ImageButton imagebutton = (ImageButton) findViewById(R.id.finishQrcode);
        imagebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        if (intent != null) {
            // If the extra is absent, bitmap is null and the image view is left empty.
            bitmap = (Bitmap) intent.getParcelableExtra("QRCode");
            qrcodeview.setImageBitmap(bitmap);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (bitmap != null && bitmap.isRecycled()) {
            bitmap.recycle();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Skips the call when no bitmap arrived or it is already recycled.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
