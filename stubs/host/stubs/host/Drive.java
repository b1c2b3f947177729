// Host side (not the app): the start command. Runs the app under Robolectric from its launcher, SplashActivity,
// with the server replacement up, and lets a person drive it with commands on standard input:
//   click <id name|text>   type <id name|-> <text>   key <KEYCODE name or number>   back   wait <ms>   show   quit
package stubs.host;

import android.view.KeyEvent;

import com.obneto.app.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h360dp-land-mdpi")
public class Drive {
    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(Drive.class);
        r.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void drive() throws Exception {
        Host.up();
        Screen s = new Screen();
        s.start(SplashActivity.class);
        System.out.println("started: " + s.current().getClass().getSimpleName() + " (commands: click, type, key, back, wait, show, quit)");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        int shot = 0;
        for (String line; (line = in.readLine()) != null; ) {
            // The limit of 3 keeps the text after "type" whole, with its spaces. "click" instead
            // takes everything after the first six characters of the trimmed line, so a bare
            // "click" throws, and the catch below prints the error.
            String[] w = line.trim().split("\\s+", 3);
            try {
                switch (w[0]) {
                    case "click": s.click(line.trim().substring(6)); break;
                    case "type": s.type(w[1], w.length > 2 ? w[2] : ""); break;
                    case "key": s.key(w[1].matches("\\d+") ? Integer.parseInt(w[1]) : KeyEvent.keyCodeFromString("KEYCODE_" + w[1])); break;
                    case "back": s.key(KeyEvent.KEYCODE_BACK); break;
                    case "wait": s.run(Long.parseLong(w[1])); break;
                    case "show":
                        System.out.print(s.texts());
                        System.out.println("png: " + s.png(new File("target/screen-" + (++shot) + ".png")));
                        break;
                    case "quit": return;
                    case "": break;
                    default: System.out.println("unknown command: " + w[0]);
                }
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
                e.printStackTrace(System.out);
            }
            System.out.println("> " + (s.current() == null ? "(no activity)" : s.current().getClass().getSimpleName()));
        }
    }
}
