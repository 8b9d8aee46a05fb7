/*
 * Renders a string as a square QR code bitmap by copying ZXing's bit matrix pixel by pixel into an
 * ARGB_8888 image.
 */
package qrcode;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Collections;

public class QrCodeEncoder {

    /**
     * The width and height of the output in pixels, passed as ZXing's requested size.
     */
    private static final int SIZE = 400;

    /** A black-on-white QR code of the content (UTF-8), SIZE pixels square. */
    public static Bitmap create2DCode(String content) throws WriterException {
        // The UTF-8 hint sets the character set used to encode the content. Encoding errors
        // surface as WriterException to the caller.
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, SIZE, SIZE,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        // Row-major pixel array: the pixel at column x and row y sits at index y * SIZE + x.
        int[] pixels = new int[SIZE * SIZE];
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                // BitMatrix.get takes the column first, then the row.
                pixels[y * SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.ARGB_8888);
    }
}
