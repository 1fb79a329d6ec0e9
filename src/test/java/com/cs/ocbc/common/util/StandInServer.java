/*
 * Launches stubs/BillCopyServer.java with a given parameters file as a child JVM. It waits for the
 * first output line to confirm the server is listening. It then keeps the combined output so tests
 * can read the logged calls one line at a time. stop ends the process and waits for it.
 */
package com.cs.ocbc.common.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Paths;

/**
 * Starts the server stand-in of stubs/ the way README.md does, on the port of ./params.properties.
 */
class StandInServer {

    private final Process process;
    private final BufferedReader output;

    StandInServer(String paramsFile) throws IOException {
        process = new ProcessBuilder(java(), "-cp", "target/classes", "stubs/BillCopyServer.java", paramsFile)
                .redirectErrorStream(true).start();
        output = new BufferedReader(new InputStreamReader(process.getInputStream()));
        // If the first line lacks "listening" (for example when the port is taken), the process is
        // destroyed before the exception, so nothing is left running.
        String line = output.readLine();
        if (line == null || !line.contains("listening")) {
            process.destroy();
            throw new IOException("The stand-in did not start (is one running already?): " + line);
        }
    }

    static String java() {
        // Children run on the same JDK as the tests.
        return Paths.get(System.getProperty("java.home"), "bin", "java").toString();
    }

    /** The stand-in's next line: the path and parameters of a call it got. */
    String nextLine() throws IOException {
        return output.readLine();
    }

    void stop() throws InterruptedException {
        process.destroy();
        process.waitFor();
    }
}
