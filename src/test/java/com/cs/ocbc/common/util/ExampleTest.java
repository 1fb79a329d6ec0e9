package com.cs.ocbc.common.util;

import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import org.junit.Test;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Runs the README's example against the server stand-in until it opens the change-password dialog.
 */
public class ExampleTest {

    @Test(timeout = 120000)
    public void exampleLoadsTheServerParametersLogsInAndOpensThePasswordDialog() throws Exception {
        StandInServer server = new StandInServer("stubs/server-params.txt");
        // The example needs the built classes plus the jar or folder that holds AbsoluteLayout,
        // found from that class's code source, since the test's own classpath is not passed on.
        String classPath = "target/classes" + File.pathSeparator
                + new File(AbsoluteLayout.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        // The java binary of the running JDK starts the example's .java file directly with the
        // single-file source launcher.
        Process example = new ProcessBuilder(StandInServer.java(), "-cp", classPath, "example/BillCopyExample.java")
                .redirectErrorStream(true).start();
        StringBuilder output = new StringBuilder();
        boolean dialogOpened = false;
        try {
            BufferedReader lines = new BufferedReader(new InputStreamReader(example.getInputStream()));
            // The loop ends on the dialog line or at end of stream. readLine blocks while the
            // example is still running, so the test's 120 second timeout is what bounds a hang.
            for (String line; !dialogOpened && (line = lines.readLine()) != null; ) {
                output.append(line).append('\n');
                dialogOpened = line.equals("Opening the change-password dialog");
            }
        } finally {
            // Both processes are ended in finally, so a failed read does not leave the example or
            // the server running or holding the port.
            example.destroy();
            server.stop();
        }
        String shown = output.toString();
        assertTrue(shown, shown.contains("Logged in: ResponseAuthenticateUser=> Session Code: "));
        assertTrue(shown, shown.contains("DESKTOP_CLIENT_POPUP_AD_TITLE = Bill-copy stand-in message\n"));
        assertTrue(shown, shown.contains("dynamic reports = ResponseReportList=> ; Monthly Balance\n"));
        // Every assertion passes the whole output as its message, so a failure shows what the
        // example printed.
        assertTrue(shown, dialogOpened);
    }
}
