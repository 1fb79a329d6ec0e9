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

    StandInServer(String paramsFile) throws IOException {
        process = new ProcessBuilder(java(), "-cp", "target/classes", "stubs/BillCopyServer.java", paramsFile)
                .redirectErrorStream(true).start();
        String line = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
        if (line == null || !line.contains("listening")) {
            process.destroy();
            throw new IOException("The stand-in did not start (is one running already?): " + line);
        }
    }

    static String java() {
        return Paths.get(System.getProperty("java.home"), "bin", "java").toString();
    }

    void stop() throws InterruptedException {
        process.destroy();
        process.waitFor();
    }
}
