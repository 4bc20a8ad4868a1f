// Stand-in for the device's MiscTA SDK (MiscTAController), which no Maven registry serves: reads
// a unit of the device's miscellaneous trim area. Here unit N is the file named N in the
// directory given by the system property "miscta.dir"; without it no unit can be read.
package jp.co.sony.mc.misctasdklibrary;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public final class MiscTAController {
    private MiscTAController() {
    }

    public static byte[] read(int unit) throws IOException {
        String dir = System.getProperty("miscta.dir");
        if (dir == null) {
            throw new IOException("MiscTA unit " + unit + " not available");
        }
        return Files.readAllBytes(new File(dir, Integer.toString(unit)).toPath());
    }
}
