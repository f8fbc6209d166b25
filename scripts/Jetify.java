// Build step: rewrites the support-library references of the AARs that are built on it
// (material-dialogs 0.9.6.0, its MaterialProgressBar 1.4.2, and materialdatetimepicker 3.6.4) to AndroidX with Jetifier, then unpacks
// each result in the AAR's place. Arg: the folder of the copied AARs
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;

public class Jetify {
    static final String[] AARS = {
            "com.afollestad.material-dialogs.core-0.9.6.0.aar",
            "com.wdullaer.materialdatetimepicker-3.6.4.aar",
            "me.zhanghai.android.materialprogressbar.library-1.4.2.aar",
    };

    public static void main(String[] args) throws Exception {
        for (String aar : AARS) {
            File in = new File(args[0], aar);
            File done = new File(args[0], aar + ".jetified");
            if (done.exists() && done.lastModified() >= in.lastModified()) continue;
            File out = new File(args[0], "jetified-" + aar);
            Processor processor = Processor.Companion.createProcessor3(
                    ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, true, null);
            processor.transform2(Collections.singleton(new FileMapping(in, out)), true, false);
            Files.move(out.toPath(), in.toPath(), StandardCopyOption.REPLACE_EXISTING);
            Files.write(done.toPath(), new byte[0]);
            System.out.println("Jetified " + aar);
        }
    }
}
