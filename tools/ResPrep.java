/*
 * Prepares library resources and classes so that one aapt package run can build the app's
 * resources, then writes R classes for the libraries. main first reads the framework's public
 * names into pub and unpacks the AARs in parallel: jars go into the class dirs, while res/, R.txt
 * and the manifest are kept in memory. It then collects every macro before the parallel sanitize
 * pass, because fix() reads macros and pub and fills shims. After aapt writes the app's R.java and
 * OUT/R.txt, writeLibraryRs builds each library's R.java from that table, and the accumulated log
 * goes to fixes.txt.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.Function;
import java.util.regex.*;
import java.util.zip.*;

import static java.nio.charset.StandardCharsets.UTF_8;

/** generate-sources step, run from the project dir: for each AAR in target/aar-files, unzip classes.jar (+libs/*.jar)
 *  into target/classes (test-scope AARs: target/test-classes) and its res/ (sanitized for aapt v1 / API 29) into
 *  target/aar-res/res; run aapt once (app res first) -> target/resources.ap_ + app R.java; write each library's R.java
 *  from its own R.txt with the app table's values.
 *  Logs in target/aar-res: aapt-command.txt, aapt-output.txt, fixes.txt. */
public class ResPrep {
    /**
     * Passed to aapt with -I, and dumped once to learn which android: resources are public.
     */
    static final String FW = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * sanitize drops res dirs qualified above this, e.g. values-v31.
     */
    static final int MAX_API = 29;
    static final Path OUT = Path.of("target/aar-res"), GEN = Path.of("target/generated-sources/r"), CLS = Path.of("target/classes"),
        TCLS = Path.of("target/test-classes");
    /**
     * pub holds type/name keys, e.g. attr/textColor, and is only read once filled. shims is
     * concurrent because parallel styleable() calls add to it, and its sorted order fixes the shim
     * file's order.
     */
    static final Set<String> pub = new HashSet<>(), shims = new ConcurrentSkipListSet<>();
    /**
     * Macro name to trimmed body; a later library's macro of the same name replaces an earlier
     * one.
     */
    static final Map<String, String> macros = new HashMap<>();

    /**
     * name is the AAR file name without .aar and doubles as its output dir; files is keyed by
     * entry path inside the AAR.
     */
    record Lib(String name, Map<String, byte[]> files) {} // res/**, R.txt, AndroidManifest.xml

    public static void main(String[] args) throws Exception {
        // Clears earlier output so stale library res or R.java files cannot reach aapt or javac.
        rm(OUT); rm(GEN); Files.createDirectories(GEN); Files.createDirectories(OUT);
        // Each matching spec line adds the type/name after android:, e.g. attr/textColor, to pub.
        Matcher fm = Pattern.compile("spec resource \\S+ android:(\\S+): flags=0x4").matcher(run(List.of("aapt", "dump", "resources", FW)));
        while (fm.find()) pub.add(fm.group(1));
        // The returned Lib is discarded, so test AAR resources never reach aapt.
        list("target/aar-files-test").parallelStream().forEach(a -> open(a, TCLS)); // test-scope AARs (androidx.test): classes only
        // toList keeps the sorted file order despite the parallel stream, so macro overrides and
        // -S order are stable.
        List<Lib> libs = list("target/aar-files").parallelStream().map(a -> open(a, CLS)).toList();
        for (Lib l : libs) // macros of all libraries (aapt2 only), expanded everywhere below
            for (var f : l.files.entrySet())
                if (f.getKey().startsWith("res/values")) {
                    // Dot-all and non-greedy, so a multi-line body ends at its own </macro>.
                    Matcher m = Pattern.compile("(?s)<macro name=\"([^\"]+)\">(.*?)</macro>").matcher(new String(f.getValue(), UTF_8));
                    while (m.find()) macros.put(m.group(1), m.group(2).trim());
                }
        // -J writes the app's R.java into GEN, with -m creating package dirs;
        // --output-text-symbols writes OUT/R.txt, which writeLibraryRs reads.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
            "-J", GEN.toString(), "-M", "src/main/AndroidManifest.xml", "-I", FW, "-F", "target/resources.ap_",
            "--output-text-symbols", OUT.toString()));
        if (Files.isDirectory(Path.of("src/main/res"))) cmd.addAll(List.of("-S", "src/main/res"));
        StringBuilder log = new StringBuilder();
        // Must finish before the -S loop, which checks whether each library's dir was written;
        // toList keeps log lines in library order.
        for (String line : libs.parallelStream().map(ResPrep::sanitize).toList()) log.append(line);
        // A library whose res was empty or fully dropped has no dir and gets no -S.
        for (Lib l : libs) if (Files.exists(OUT.resolve("res/" + l.name))) cmd.addAll(List.of("-S", OUT.resolve("res/" + l.name).toString()));
        if (!shims.isEmpty()) { // framework attrs newer than API 29 in styleables: R field keeps its name, e.g. X_android_lStar
            StringBuilder sb = new StringBuilder("<resources>\n");
            // Each shim is a plain app attr with a broad format, so styleables that now name
            // android_<attr> still resolve.
            for (String a : shims) sb.append("<attr name=\"android_").append(a).append("\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n");
            Files.createDirectories(OUT.resolve("res/zz-shim/values"));
            Files.writeString(OUT.resolve("res/zz-shim/values/shim.xml"), sb.append("</resources>\n"));
            // Added after all library dirs.
            cmd.addAll(List.of("-S", OUT.resolve("res/zz-shim").toString()));
            log.append("shim attrs: ").append(shims).append('\n');
        }
        if (Files.isDirectory(Path.of("src/main/assets"))) cmd.addAll(List.of("-A", "src/main/assets"));
        // Saved before running, since a failing aapt ends the process inside run.
        Files.writeString(OUT.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        Files.writeString(OUT.resolve("aapt-output.txt"), run(cmd));
        // Reads the R.txt that aapt has just written to OUT.
        writeLibraryRs(libs, log);
        Files.writeString(OUT.resolve("fixes.txt"), log);
        // Counts the "R " lines, one per generated library package.
        System.out.println("ResPrep: " + libs.size() + " AARs, aapt ok, " + log.toString().lines().filter(l -> l.startsWith("R ")).count() + " library R classes");
    }

    /** Writes l's res/ to target/aar-res/res/<lib>, less -vNN dirs above MAX_API, XML through fix(); returns a log line. */
    static String sanitize(Lib l) {
        // changed counts XML files that fix() altered; dropped counts files in too-new -v dirs.
        int changed = 0, dropped = 0;
        for (var f : l.files.entrySet()) {
            String[] p = f.getKey().split("/");
            // Only files exactly one dir under res/ pass, e.g. res/layout/a.xml.
            if (!p[0].equals("res") || p.length != 3) continue;
            // -vNN must end the qualifier or precede another '-': values-v31 is dropped (31 > 29),
            // values-v29 kept.
            Matcher v = Pattern.compile("-v(\\d+)(?=-|$)").matcher(p[1]);
            if (v.find() && Integer.parseInt(v.group(1)) > MAX_API) { dropped++; continue; }
            byte[] b = f.getValue();
            // raw XML is copied byte for byte; other XML loses its comments first, so
            // commented-out markup cannot match fix()'s patterns.
            if (p[2].endsWith(".xml") && !p[1].startsWith("raw")) {
                String s = new String(b, UTF_8).replaceAll("(?s)<!--.*?-->", ""), t = fix(s, p[1].startsWith("values"));
                if (!s.equals(t)) changed++;
                b = t.getBytes(UTF_8);
            }
            write(OUT.resolve("res/" + l.name + "/" + p[1] + "/" + p[2]), b);
        }
        // Untouched libraries return an empty string and add no log line.
        return changed + dropped == 0 ? "" : l.name + ": " + changed + " files fixed, " + dropped + " v30+ files dropped\n";
    }

    /** Unzips an AAR's classes.jar and libs/*.jar into classes; returns its res/, R.txt and manifest. */
    static Lib open(Path aar, Path classes) {
        Map<String, byte[]> files = new TreeMap<>();
        try (ZipFile z = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) {
                String n = e.getName();
                // Jars are expanded straight into the class dir; only res/ files, R.txt and the
                // manifest are kept in memory.
                if (n.equals("classes.jar") || n.matches("libs/[^/]+\\.jar")) unjar(z.getInputStream(e), classes);
                else if (!e.isDirectory() && (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")))
                    files.put(n, z.getInputStream(e).readAllBytes());
            }
        } catch (IOException e) { throw new UncheckedIOException(e); }
        return new Lib(aar.getFileName().toString().replaceFirst("\\.aar$", ""), files);
    }

    /** Rewrites what aapt v1 (API 29) rejects; see the table in the build doc. */
    static String fix(String s, boolean values) {
        // Up to 20 rounds, because a macro body may itself hold @macro/ refs; an unknown name
        // stays as written and keeps the loop going until the cap.
        for (int i = 0; i < 20 && s.contains("@macro/"); i++) s = rep(s, "@macro/([\\w.]+)", m -> macros.getOrDefault(m.group(1), m.group()));
        if (values) {
            // Removes macro definitions, turns <id name=.../> into an id item, and turns a percent
            // dimen into a fraction item: <dimen name="w">50%</dimen> becomes <item type="dimen"
            // format="fraction" name="w">50%</item>.
            s = s.replaceAll("(?s)<macro\\b.*?</macro>", "")
                .replaceAll("<id(\\s+name=\"[^\"]*\")\\s*/>", "<item type=\"id\"$1/>")
                .replaceAll("<dimen(\\s+name=\"[^\"]*\")>\\s*([-\\d.]+%p?)\\s*</dimen>", "<item type=\"dimen\" format=\"fraction\"$1>$2</item>");
            s = rep(s, "(?s)(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", m -> m.group(1) + styleable(m.group(2)) + m.group(3));
            // Removes a style item, self-closing or with a body, whose android: attr is not in
            // pub.
            s = rep(s, "(?s)<item\\s+name=\"android:(\\w+)\"[^>]*?(/>|>.*?</item>)", m -> known("attr/" + m.group(1)) ? m.group() : "");
            // Then removes any item whose text is an android: reference not in pub; other text
            // passes okRef.
            s = rep(s, "(?s)<item\\b[^>]*>\\s*([^<]*?)\\s*</item>", m -> okRef(m.group(1)) ? m.group() : "");
        } else {
            // Rewrites @id/ to @+id/, so aapt creates the id even where no file declares it.
            s = s.replace("\"@id/", "\"@+id/");
            // Drops an android: attribute, with its leading whitespace, when the attr is not
            // public or its value is a non-public android: reference.
            s = rep(s, "\\s+android:(\\w+)=\"([^\"]*)\"", m -> known("attr/" + m.group(1)) && okRef(m.group(2)) ? m.group() : "");
        }
        return s;
    }

    /**
     * A repeated attr name after the first is removed. A public android: attr becomes a bare
     * reference, since its definition comes from the framework. Any other android: attr is added
     * to shims and renamed, e.g. android:foo becomes android_foo.
     */
    static String styleable(String body) {
        Set<String> seen = new HashSet<>();
        return rep(body, "(?s)<attr\\b([^>]*?)(/>|>.*?</attr>)", m -> {
            Matcher n = Pattern.compile("name=\"([^\"]+)\"").matcher(m.group(1));
            // An attr without a name attribute is kept as is.
            if (!n.find()) return m.group();
            String name = n.group(1);
            if (!seen.add(name)) return "";
            if (!name.startsWith("android:")) return m.group();
            if (known("attr/" + name.substring(8))) return "<attr name=\"" + name + "\"/>";
            // substring(8) strips the "android:" prefix.
            shims.add(name.substring(8));
            return "<attr name=\"android_" + name.substring(8) + "\"/>";
        });
    }

    static boolean known(String typeName) { return pub.contains(typeName); }

    static boolean okRef(String v) { // "@android:color/x", "?android:attr/x", "?android:x" must be public in API 29
        // @android:color/white checks color/white, while ?android:textSize, with no type, checks
        // attr/textSize; a value not shaped like an android: reference returns true.
        Matcher r = Pattern.compile("^[@?]\\+?android:(?:(\\w+)/)?([\\w.]+)$").matcher(v.trim());
        return !r.find() || known((r.group(1) == null ? "attr" : r.group(1)) + "/" + r.group(2));
    }

    static void writeLibraryRs(List<Lib> libs, StringBuilder log) throws IOException {
        Map<String, String> table = new HashMap<>();
        // Each line reads "javaType type name value"; the split limit of 4 keeps spaces inside
        // array values, and the key is "type name".
        for (String l : Files.readAllLines(OUT.resolve("R.txt"))) { String[] p = l.split(" ", 4); table.put(p[1] + " " + p[2], p[3]); }
        // A library with the app's own package is skipped, because -J already wrote R for that
        // package.
        String app = pkg(Files.readAllBytes(Path.of("src/main/AndroidManifest.xml")));
        // Libraries sharing a package merge into one R class, where a repeated type and name keeps
        // the last declaration; TreeMaps keep the output sorted.
        Map<String, TreeMap<String, TreeMap<String, String>>> rs = new TreeMap<>(); // package -> type -> name -> java decl
        int zero = 0;
        for (Lib lib : libs) {
            byte[] rtxt = lib.files.get("R.txt"), man = lib.files.get("AndroidManifest.xml");
            String p = man == null ? null : pkg(man);
            if (p == null || p.equals(app) || rtxt == null) continue;
            for (String l : new String(rtxt, UTF_8).split("\n")) {
                String[] f = l.split(" ", 4);
                // Lines with fewer than four fields, such as blank ones, are skipped.
                if (f.length < 4) continue;
                String val = table.get(f[1] + " " + f[2]);
                // A symbol missing from the app table, e.g. an attr removed by sanitize, gets 0 or
                // an empty initializer so library classes still compile.
                if (val == null) { zero++; val = f[0].equals("int") ? "0" : "{ }"; }
                rs.computeIfAbsent(p, k -> new TreeMap<>()).computeIfAbsent(f[1], k -> new TreeMap<>())
                    .put(f[2], "    public static final " + f[0] + " " + f[2] + " = " + val + ";\n");
            }
        }
        for (var e : rs.entrySet()) {
            StringBuilder sb = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (var t : e.getValue().entrySet()) sb.append("  public static final class ").append(t.getKey()).append(" {\n")
                .append(String.join("", t.getValue().values())).append("  }\n");
            // Package a.b.c goes to GEN/a/b/c/R.java.
            Path f = GEN.resolve(e.getKey().replace('.', '/') + "/R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, sb.append("}\n"));
            log.append("R ").append(e.getKey()).append('\n');
        }
        log.append(zero).append(" library R symbols missing from the app table (set to 0)\n");
    }

    static String pkg(byte[] manifest) {
        // Returns the manifest's first package attribute, or null when it has none.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(manifest, UTF_8));
        return m.find() ? m.group(1) : null;
    }

    /**
     * Synchronized because parallel unjar calls may append to the same services file.
     */
    static synchronized void append(Path to, byte[] b) throws IOException { Files.write(to, b, StandardOpenOption.CREATE, StandardOpenOption.APPEND); }

    static void unjar(InputStream in, Path dest) throws IOException {
        ZipInputStream z = new ZipInputStream(in);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            String n = e.getName();
            // Skips directories, module descriptors, multi-release copies, the jar manifest and
            // signature files, which would clash when many jars share one class dir.
            if (e.isDirectory() || n.endsWith("module-info.class") || n.startsWith("META-INF/versions/") || n.equals("META-INF/MANIFEST.MF")
                || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA)")) continue;
            if (n.startsWith("META-INF/services/")) append(mkdirs(dest.resolve(n)), z.readAllBytes()); // merged
            else try (OutputStream o = Files.newOutputStream(mkdirs(dest.resolve(n)))) { z.transferTo(o); }
        }
    }

    static String run(List<String> cmd) throws Exception {
        // Merges stderr into stdout and returns the text; a non-zero exit prints it and ends the
        // JVM with status 1.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        if (p.waitFor() != 0) {
            // Collapses the run of library -S arguments into one placeholder.
            System.err.println(out + "\nResPrep: FAILED (exit " + p.exitValue() + "): " + String.join(" ", cmd).replaceAll("(-S target/aar-res/res/\\S+ )+", "-S target/aar-res/res/… ")
                + "\n(full command in target/aar-res/aapt-command.txt, sanitizer log in fixes.txt)");
            System.exit(1);
        }
        return out;
    }

    static String rep(String s, String re, Function<MatchResult, String> f) {
        // quoteReplacement makes $ and \ in f's result literal rather than group references.
        return Pattern.compile(re).matcher(s).replaceAll(m -> Matcher.quoteReplacement(f.apply(m)));
    }

    static List<Path> list(String dir) throws IOException {
        // A missing dir gives an empty list; AARs come back sorted by path.
        if (!Files.isDirectory(Path.of(dir))) return List.of();
        try (var s = Files.list(Path.of(dir))) { return s.filter(p -> p.toString().endsWith(".aar")).sorted().toList(); }
    }

    /**
     * Parent dirs already created, shared across threads.
     */
    static final Set<Path> dirs = ConcurrentHashMap.newKeySet();

    static Path mkdirs(Path f) throws IOException {
        // createDirectories tolerates a dir that already exists, so two threads racing here only
        // repeat work.
        if (!dirs.contains(f.getParent())) dirs.add(Files.createDirectories(f.getParent()));
        return f;
    }

    static void write(Path f, byte[] b) {
        try { Files.write(mkdirs(f), b); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    static void rm(Path d) throws IOException {
        // Reverse order puts each path's children before the dir itself, so every delete finds an
        // empty directory.
        if (Files.exists(d)) try (var w = Files.walk(d)) { for (Path p : w.sorted(Comparator.reverseOrder()).toList()) Files.delete(p); }
    }
}
