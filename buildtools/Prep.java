/*
 * Runs each build preparation step in the order main fixes: copySources, unpack for the main
 * archives and then the test archives, aapt, then androidxR. unpack fills the resource folder list
 * and package set that aapt reads. androidxR runs last because it needs aapt's R.txt and writes
 * into the folder that aapt clears at its start. Unpacked archives stay under aars/unpacked
 * between runs, and a marker file for each destination means an archive is extracted only once.
 * unzip and deleteTree are the file helpers the steps share.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven (exec-maven-plugin) in generate-sources:
 * 1. copies src/main/java, less the files named in buildtools/left-out.txt, and the library stand-ins in
 *    stubs/android into one source root, target/generated-sources/app;
 * 2. unpacks the AARs that maven-dependency-plugin copied to target/aars/{main,test}: their classes go to
 *    target/classes (test AARs to target/test-classes), their res/ folders to aapt;
 * 3. runs aapt for the app's R and each library's R, and the resource apk that Robolectric reads.
 * Usage: java Prep.java <basedir> <build dir>
 */
public class Prep {
    public static void main(String[] args) throws Exception {
        // args[0] is the project base and args[1] the build folder; with fewer than two arguments
        // this throws ArrayIndexOutOfBoundsException.
        Path base = Paths.get(args[0]), target = Paths.get(args[1]);
        copySources(base, target.resolve("generated-sources/app"));
        List<Path> resDirs = new ArrayList<>();
        Set<String> packages = new TreeSet<>();
        // Only main archives feed resDirs and packages. The test pass gets throwaway collections,
        // so its resources and package names never reach aapt. Passing mainAars as skip keeps an
        // archive found in both folders from being unpacked again.
        Set<String> mainAars = unpack(target.resolve("aars/main"), target.resolve("classes"), target, resDirs, packages, Collections.emptySet());
        unpack(target.resolve("aars/test"), target.resolve("test-classes"), target, new ArrayList<>(), new TreeSet<>(), mainAars);
        // aapt must come before androidxR: it deletes generated-sources/aapt and writes
        // aapt/R.txt, and androidxR relies on both.
        aapt(base, target, resDirs, packages);
        androidxR(target, mainAars);
    }

    /**
     * The androidx AARs' classes name their own R (androidx.core.R for ViewCompat's tag ids, ...), which aapt
     * doesn't make, as their resources are left out. Writes each such R from the AAR's R.txt: a resource the
     * app's R also has (the support library defines most of them) gets the app's id, any other a fresh one.
     */
    static void androidxR(Path target, Set<String> aars) throws IOException {
        // Keys are "type kind name", for example "int id foo", so a library entry with the same
        // triple reuses the app's value.
        Map<String, String> app = new HashMap<>();
        for (String line : Files.readAllLines(target.resolve("aapt/R.txt"))) {
            // A limit of 4 keeps an int[] value such as "{ 0x.., 0x.. }" whole in f[3] despite its
            // spaces; lines with fewer than four parts are skipped.
            String[] f = line.split(" ", 4);
            if (f.length == 4) app.put(f[0] + " " + f[1] + " " + f[2], f[3]);
        }
        // One counter serves every androidx R written in this call, so fresh ids never repeat
        // across them within a run.
        int fresh = 0x7f7f0000;
        for (String name : aars) {
            if (!name.startsWith("androidx.")) continue;
            // This is the same folder unpack used: the file name without its four-character
            // ".aar".
            Path unpacked = target.resolve("aars/unpacked").resolve(name.substring(0, name.length() - 4));
            Path rtxt = unpacked.resolve("R.txt"), manifest = unpacked.resolve("AndroidManifest.xml");
            // Archives without a non-empty R.txt or without a manifest get no R.
            if (!Files.exists(rtxt) || Files.size(rtxt) == 0 || !Files.exists(manifest)) continue;
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(Files.readAllBytes(manifest), "UTF-8"));
            if (!m.find()) continue;
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String line : Files.readAllLines(rtxt)) {
                String[] f = line.split(" ", 4);
                if (f.length < 4) continue;
                String value = app.get(f[0] + " " + f[1] + " " + f[2]);
                // An array the app lacks keeps each entry that starts with 0x01 and swaps every
                // other entry for the next fresh id. For example, "{ 0x0101aaaa, 0x7f01bbbb }"
                // becomes "{ 0x0101aaaa, 0x7f7f0000, }" while the counter is at its start; the
                // trailing comma is legal in a Java array initializer.
                if (value == null && f[0].equals("int[]")) {
                    StringBuilder a = new StringBuilder("{ ");
                    for (String v : f[3].replaceAll("[{}\\s]", "").split(",")) {
                        if (v.isEmpty()) continue;
                        a.append(v.startsWith("0x01") ? v : "0x" + Integer.toHexString(fresh++)).append(", ");
                    }
                    value = a.append("}").toString();
                } else if (value == null) {
                    // Unmatched styleable ints keep the library's own value, while any other
                    // unmatched entry takes a fresh id.
                    value = f[1].equals("styleable") ? f[3] : "0x" + Integer.toHexString(fresh++);
                }
                // Fields are grouped by resource kind. The TreeMap orders the nested classes by
                // kind name, while the fields within a kind keep R.txt order.
                types.computeIfAbsent(f[1], k -> new StringBuilder()).append("        public static final ").append(f[0])
                        .append(' ').append(f[2]).append(" = ").append(f[0].equals("int[]") ? "new int[] " : "").append(value).append(";\n");
            }
            StringBuilder java = new StringBuilder("package " + m.group(1) + ";\n\npublic final class R {\n");
            types.forEach((type, fields) -> java.append("    public static final class ").append(type).append(" {\n").append(fields).append("    }\n"));
            // The file goes under the manifest package's path, so a.b.c yields a/b/c/R.java, and
            // it replaces any file already there.
            Path out = target.resolve("generated-sources/aapt").resolve(m.group(1).replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.write(out, java.append("}\n").toString().getBytes("UTF-8"));
        }
    }

    /**
     * left-out.txt must exist, or readAllLines throws. Each trimmed line is a path relative to
     * src/main/java with '/' separators, and blank lines and lines starting with # are ignored.
     */
    static void copySources(Path base, Path out) throws IOException {
        Set<String> leftOut = new HashSet<>();
        for (String line : Files.readAllLines(base.resolve("buildtools/left-out.txt"))) {
            line = line.trim();
            if (!line.isEmpty() && !line.startsWith("#")) leftOut.add(line);
        }
        // Clearing the folder first means a source that was deleted or newly left out does not
        // linger from the last build.
        deleteTree(out);
        Path java = base.resolve("src/main/java");
        copyTree(java, out, leftOut);
        Path stubs = base.resolve("stubs/android");
        // Stubs are copied last with REPLACE_EXISTING, so a stub at the same relative path
        // replaces the app's file; the left-out list does not apply to stubs.
        if (Files.isDirectory(stubs)) copyTree(stubs, out, Collections.emptySet());
    }

    static void copyTree(Path from, Path out, Set<String> leftOut) throws IOException {
        try (Stream<Path> files = Files.walk(from)) {
            for (Path p : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                // Separators are normalised to '/' so that left-out entries match on any platform.
                String rel = from.relativize(p).toString().replace(File.separatorChar, '/');
                if (leftOut.contains(rel)) continue;
                Path dest = out.resolve(rel);
                Files.createDirectories(dest.getParent());
                Files.copy(p, dest, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Unpacks each AAR of dir; returns the file names handled. */
    static Set<String> unpack(Path dir, Path classes, Path target, List<Path> resDirs, Set<String> packages,
                              Set<String> skip) throws IOException {
        Set<String> names = new TreeSet<>();
        // A missing folder yields an empty set; when that set is used as skip for the test pass,
        // nothing is skipped.
        if (!Files.isDirectory(dir)) return names;
        Files.createDirectories(classes);
        try (Stream<Path> aars = Files.list(dir)) {
            // Archives are sorted so they are handled in name order on every run, which fixes the
            // order of resDirs and which file wins when two archives write the same class file.
            for (Path aar : (Iterable<Path>) aars.sorted()::iterator) {
                String name = aar.getFileName().toString();
                if (!name.endsWith(".aar") || skip.contains(name)) continue;
                names.add(name);
                Path unpacked = target.resolve("aars/unpacked").resolve(name.substring(0, name.length() - 4));
                // The marker is named after the destination folder, for example .done-classes. It
                // is created only after every extraction has finished, so a run that stops partway
                // extracts from scratch next time.
                Path marker = unpacked.resolve(".done-" + classes.getFileName());
                if (!Files.exists(marker)) {
                    // Clears anything left by an unfinished earlier attempt before unzipping
                    // again.
                    deleteTree(unpacked);
                    unzip(Files.newInputStream(aar), unpacked, null);
                    Path classesJar = unpacked.resolve("classes.jar");
                    // Jar entries under META-INF/ are not copied; everything else merges into one
                    // classes folder, and a later archive overwrites same-named files.
                    if (Files.exists(classesJar)) unzip(Files.newInputStream(classesJar), classes, "META-INF/");
                    Path libs = unpacked.resolve("libs");
                    if (Files.isDirectory(libs)) {
                        try (Stream<Path> jars = Files.list(libs)) {
                            for (Path jar : (Iterable<Path>) jars.filter(j -> j.toString().endsWith(".jar"))::iterator)
                                unzip(Files.newInputStream(jar), classes, "META-INF/");
                        }
                    }
                    Files.createFile(marker);
                }
                // androidx AARs are here for their classes alone (flexbox and utilcode need them at run
                // time); their resources clash with the support library's, so aapt doesn't see them.
                if (name.startsWith("androidx.")) continue;
                Path res = unpacked.resolve("res");
                if (Files.isDirectory(res)) {
                    try (Stream<Path> s = Files.list(res)) {
                        // Only a res folder that has at least one entry is handed to aapt.
                        if (s.findAny().isPresent()) resDirs.add(res);
                    }
                }
                Path rtxt = unpacked.resolve("R.txt");
                Path manifest = unpacked.resolve("AndroidManifest.xml");
                // A package is collected only when the archive has a non-empty R.txt and a
                // manifest; the regex takes the first package="..." found in that file.
                if (Files.exists(rtxt) && Files.size(rtxt) > 0 && Files.exists(manifest)) {
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(Files.readAllBytes(manifest), "UTF-8"));
                    if (m.find()) packages.add(m.group(1));
                }
            }
        }
        return names;
    }

    static void aapt(Path base, Path target, List<Path> resDirs, Set<String> packages) throws Exception {
        Path java = target.resolve("generated-sources/aapt");
        Path out = target.resolve("aapt");
        // Clearing old generated sources removes the R classes of libraries that are no longer
        // present.
        deleteTree(java);
        Files.createDirectories(java);
        Files.createDirectories(out);
        // -m creates package folders under the -J output, and -f overwrites existing output.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-S", base.resolve("src/main/res").toString()));
        Path stubRes = base.resolve("stubs/res");
        if (Files.isDirectory(stubRes)) { cmd.add("-S"); cmd.add(stubRes.toString()); }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        // aapt gives precedence to the first -S folder that holds a resource, so the app's res
        // comes before the stubs and the library folders.
        for (Path res : resDirs) { cmd.add("-S"); cmd.add(res.toString()); }
        // Removing the app's own package keeps --extra-packages from asking aapt for a second R in
        // that package; this also changes the caller's set.
        packages.remove("com.draralix.www.client");
        // The names are joined with ':', so {a.b, c.d} becomes "a.b:c.d".
        if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
        cmd.addAll(Arrays.asList("-J", java.toString(), "--output-text-symbols", out.toString(),
                "-F", out.resolve("resources.ap_").toString()));
        // inheritIO sends aapt's output to the build log, and a non-zero exit fails the build.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // the app keeps its own Manifest.java (the permission the manifest declares)
        Files.deleteIfExists(java.resolve("com/draralix/www/client/Manifest.java"));
    }

    static void unzip(InputStream in, Path out, String skipPrefix) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(new BufferedInputStream(in))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                // A null skipPrefix copies every file entry.
                if (e.isDirectory() || (skipPrefix != null && e.getName().startsWith(skipPrefix))) continue;
                Path dest = out.resolve(e.getName()).normalize();
                // An entry whose normalised path would land outside out is skipped.
                if (!dest.startsWith(out)) continue;
                Files.createDirectories(dest.getParent());
                // Files.copy reads only the current entry from the zip stream before the next
                // getNextEntry call.
                Files.copy(zip, dest, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse path order puts each child before its parent, so every folder is already
            // empty when it is deleted.
            for (Path p : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(p);
        }
    }
}
