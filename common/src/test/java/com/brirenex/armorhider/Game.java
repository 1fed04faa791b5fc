/*
 * Runs the game in a second JVM in a chosen directory, using the test's own Java and classpath. It
 * sends commands on the game's standard input and returns the lines it prints, errors included.
 */
package com.brirenex.armorhider;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Path;

public final class Game {
    private final PrintWriter input;
    private final BufferedReader output;

    public Game(Path workDir) throws IOException {
        Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
                "stubs.launch.MixinHost").directory(workDir.toFile()).redirectErrorStream(true).start();
        input = new PrintWriter(process.getOutputStream(), true);
        output = process.inputReader();
    }

    public String type(String last, String... commands) throws IOException {
        for (String command : commands) input.println(command);
        // A null last closes the input, so output is read until the child ends; otherwise reading
        // stops after the first line starting with last, and the game keeps running.
        if (last == null) input.close();
        StringBuilder printed = new StringBuilder();
        for (String line; (line = output.readLine()) != null; ) {
            printed.append(line).append('\n');
            if (last != null && line.startsWith(last)) break;
        }
        return printed.toString();
    }
}
