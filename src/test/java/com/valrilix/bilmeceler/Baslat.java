/*
 * Starts the main screen under Robolectric with native graphics on a 360 by 640 dp xhdpi screen,
 * draws its decor view into a bitmap, and writes it out as a PNG image of the first screen.
 */
package com.valrilix.bilmeceler;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Uygulamanin baslangici: Robolectric'te MainActivity'yi acar ve ekrani target/ekran.png'ye yazar.
 * mvn -q test -Dtest=Baslat
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Baslat {
    @Test
    public void baslat() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View ekran = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size after setup; a zero width or height
        // would make createBitmap throw.
        Bitmap resim = Bitmap.createBitmap(ekran.getWidth(), ekran.getHeight(), Bitmap.Config.ARGB_8888);
        ekran.draw(new Canvas(resim));
        try (FileOutputStream dosya = new FileOutputStream("target/ekran.png")) {
            // Quality 100 does not matter for lossless PNG; the target directory must already
            // exist or the stream cannot be opened.
            resim.compress(Bitmap.CompressFormat.PNG, 100, dosya);
        }
    }
}
