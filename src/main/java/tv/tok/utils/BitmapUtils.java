package tv.tok.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

/**
 * Picture helpers of the social panel.
 */
public class BitmapUtils {

	/**
	 * The picture scaled to a square of the given side (its shorter side fills the square, the rest
	 * is cropped evenly).
	 */
	public static Bitmap scale(Bitmap bitmap, float side) {
		int size = Math.max(1, Math.round(side));
		Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(out);
		canvas.drawBitmap(bitmap, squareMatrix(bitmap, size), new Paint(Paint.FILTER_BITMAP_FLAG));
		return out;
	}

	/**
	 * The picture scaled like scale and cut to the circle inscribed in the square.
	 */
	public static Bitmap circle(Bitmap bitmap, float side) {
		int size = Math.max(1, Math.round(side));
		Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		shader.setLocalMatrix(squareMatrix(bitmap, size));
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setShader(shader);
		new Canvas(out).drawCircle(size / 2f, size / 2f, size / 2f, paint);
		return out;
	}

	private static Matrix squareMatrix(Bitmap bitmap, int size) {
		float scale = (float) size / Math.min(bitmap.getWidth(), bitmap.getHeight());
		Matrix matrix = new Matrix();
		matrix.setScale(scale, scale);
		matrix.postTranslate((size - bitmap.getWidth() * scale) / 2f, (size - bitmap.getHeight() * scale) / 2f);
		return matrix;
	}
}
