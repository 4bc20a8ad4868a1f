/*
 * Turns a list of resolved AARs into what a plain javac and Robolectric build needs: extracted
 * classes, resource XML that aapt v1 can read, one compiled resource package and R classes. main
 * drives a fixed order of steps. It parses the --key=value arguments into the shared static opt
 * map, unpacks each AAR while collecting its res dir and manifest package, and patches the res XML
 * in place. It then builds the optional framework stub, runs aapt once over the app and AAR res,
 * and derives one trimmed R.java per library package from aapt's final R.txt. Any failing aapt run
 * ends the JVM through run.
 */
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step for an Android app built by plain Maven (no AGP), run by exec-maven-plugin with
 * "java tools/AarPrep.java --key=value ...", JDK 11+ single-file launch.
 *
 *  1. unzips every .aar listed in --aar-list (dependency:build-classpath output) into --work/<name>/
 *  2. unzips each classes.jar and libs/*.jar into --classes (so javac, kotlinc and surefire see them)
 *  3. rewrites AAR resource XML that aapt v1 can't read (aapt2-only syntax):
 *       <id name="x"/>                      -> <item type="id" name="x"/>
 *       <macro name="x">v</macro> + @macro/x -> v inlined, macro removed
 *       <attr format=".." name="android:x"/> inside a styleable -> format dropped
 *       <dimen name="x">30%</dimen>         -> <item type="dimen" format="fraction" ...>
 *       "@id/x" in layouts etc.             -> "@+id/x" (aapt v1 has no separate id pass)
 *  4. builds a stub "android" package with aapt -x for the framework resources that the res use but
 *     framework-res.apk (API 29) lacks, with their real ids from android.R of --android-jar; second -I
 *     (--res may name several app res dirs, comma-separated)
 *  5. runs aapt: the app's R.java and the resources .ap_ (for Robolectric), plus R.txt with the final ids
 *  6. writes an R.java for each AAR package holding only the symbols of that AAR's R.txt
 */
public class AarPrep {
    /**
     * Options keyed without the leading "--". main, buildFrameworkStub and run all read this map,
     * so it must be filled before any of them runs.
     */
    static final Map<String, String> opt = new HashMap<>();

    public static void main(String[] args) throws Exception {
        for (String a : args) {
            int eq = a.indexOf('=');
            // Every argument must contain '=': without one, indexOf returns -1 and substring
            // throws. The first two characters are dropped unchecked, and a repeated key keeps its
            // last value.
            opt.put(a.substring(2, eq), a.substring(eq + 1));
        }
        Path aarList = Paths.get(opt.get("aar-list"));
        Path work = Paths.get(opt.get("work"));
        Path classes = Paths.get(opt.get("classes"));
        Path rDir = Paths.get(opt.get("r-dir"));
        String aapt = opt.getOrDefault("aapt", "aapt");
        long t0 = System.currentTimeMillis();

        // Wiping work means each run unpacks fresh copies, so fixResources edits only this run's
        // extraction and no file from an earlier AAR lingers; the classes dir is only created,
        // never cleared.
        deleteTree(work);
        Files.createDirectories(work);
        Files.createDirectories(classes);
        // the resolved AARs, in Maven's dependency order, as written by dependency:build-classpath
        List<Path> aarFiles = new ArrayList<>();
        // Split on the platform path separator; entries not ending in .aar, such as plain jars,
        // are ignored here.
        for (String f : read(aarList).trim().split(File.pathSeparator))
            if (f.endsWith(".aar")) aarFiles.add(Paths.get(f));
        List<Path> resDirs = new ArrayList<>();
        LinkedHashSet<String> packages = new LinkedHashSet<>();
        Map<String, List<Path>> libSymbols = new TreeMap<>();
        for (Path aar : aarFiles) {
            // The directory is named after the AAR file without its extension, so two AARs with
            // the same file name unpack into the same directory.
            String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
            Path dir = work.resolve(name);
            unzip(aar, dir, e -> true);
            Path cj = dir.resolve("classes.jar");
            // All AARs share one classes dir. A class that appears in two AARs ends up as the copy
            // from the later one, because unzip overwrites.
            if (Files.exists(cj)) unzip(cj, classes, AarPrep::isClassEntry);
            Path libs = dir.resolve("libs");
            if (Files.isDirectory(libs)) {
                try (Stream<Path> s = Files.list(libs)) {
                    // Sorting the libs jars makes the overwrite order the same on every file
                    // system.
                    for (Path j : s.filter(p -> p.toString().endsWith(".jar")).sorted().collect(Collectors.toList()))
                        unzip(j, classes, AarPrep::isClassEntry);
                }
            }
            Path manifest = dir.resolve("AndroidManifest.xml");
            if (Files.exists(manifest)) {
                // The package comes from the first package="..." attribute, e.g.
                // package="androidx.core" gives androidx.core. An AAR without one adds no package
                // and gets no library R.
                Matcher m = Pattern.compile("\\spackage\\s*=\\s*\"([^\"]+)\"").matcher(read(manifest));
                if (m.find()) {
                    packages.add(m.group(1));
                    // Several AARs can share a package; their R.txt files are grouped so that
                    // writeLibraryR merges them into one R.
                    if (Files.exists(dir.resolve("R.txt"))) libSymbols.computeIfAbsent(m.group(1), k -> new ArrayList<>()).add(dir.resolve("R.txt"));
                }
            }
            Path res = dir.resolve("res");
            // Only a res tree holding at least one regular file is passed to aapt as -S.
            if (Files.isDirectory(res) && hasFiles(res)) resDirs.add(res);
        }
        boolean raw = Boolean.parseBoolean(opt.getOrDefault("raw", "false")); // experiments: no fixes, no stub
        if (!raw) fixResources(resDirs);

        // -m together with -J makes aapt write R.java. --auto-add-overlay lets the later -S dirs
        // add resources that the first ones do not declare.
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", opt.get("manifest"), "-I", opt.get("framework-res")));
        List<Path> allRes = new ArrayList<>(resDirs);
        // allRes is used only to scan for missing framework symbols, so the app's own res are
        // checked as well as the AARs'.
        for (String r : opt.get("res").split(",")) allRes.add(Paths.get(r));
        Path stubApk = raw ? null : buildFrameworkStub(aapt, allRes, work.resolve("android-stub"));
        if (stubApk != null) cmd.addAll(List.of("-I", stubApk.toString()));
        // App res dirs come before AAR res dirs; aapt gives the leftmost -S match precedence, so
        // an app resource overrides a library resource of the same name.
        for (String r : opt.get("res").split(",")) cmd.addAll(List.of("-S", r));
        for (Path r : resDirs) cmd.addAll(List.of("-S", r.toString()));
        // The app's own package is dropped so that no trimmed library R overwrites the full R.java
        // aapt generates for the app in the same rDir.
        packages.remove(opt.get("app-package"));
        libSymbols.remove(opt.get("app-package"));
        // Clearing rDir keeps R.java files of packages that have left the dependencies from being
        // compiled.
        deleteTree(rDir);
        Files.createDirectories(rDir);
        Path symbolsDir = work.resolve("symbols");
        Files.createDirectories(symbolsDir);
        // optional: R in another package than the manifest's (--custom-package), full copies of R in more packages
        if (opt.containsKey("custom-package")) cmd.addAll(List.of("--custom-package", opt.get("custom-package")));
        if (opt.containsKey("extra-packages")) cmd.addAll(List.of("--extra-packages", opt.get("extra-packages")));
        if (opt.containsKey("assets") && Files.isDirectory(Paths.get(opt.get("assets")))) cmd.addAll(List.of("-A", opt.get("assets")));
        // --output-text-symbols makes aapt write R.txt with the final ids into symbolsDir, which
        // readSymbols reads next.
        cmd.addAll(List.of("-J", rDir.toString(), "-F", opt.get("apk"), "--output-text-symbols", symbolsDir.toString()));
        run(cmd);
        // aapt --extra-packages would write the app's whole R (all symbols) once per AAR package (~150 MB of
        // Java for 60 AARs): instead give each AAR package an R with only the symbols of its own R.txt
        Map<String, String> all = readSymbols(symbolsDir.resolve("R.txt"));
        // libSymbols is a TreeMap, so the R classes are written in package order.
        for (Map.Entry<String, List<Path>> e : libSymbols.entrySet()) writeLibraryR(rDir, e.getKey(), e.getValue(), all);
        System.out.printf("AarPrep: %d AARs, %d with res, %d library R classes, %d ms%n",
                aarFiles.size(), resDirs.size(), libSymbols.size(), System.currentTimeMillis() - t0);
    }

    static final Pattern FW_REF = Pattern.compile("[@?]\\+?android:(?:([a-z]+)/)?([A-Za-z0-9_.]+)");
    /**
     * Matches a framework attribute used as an XML attribute (android:layout_width=) or named by a
     * style item or styleable attr (name="android:x"); exactly one of the two groups is set.
     */
    static final Pattern FW_ATTR = Pattern.compile("(?:\\sandroid:([A-Za-z0-9_]+)\\s*=|<(?:item|attr)\\s+name=\"android:([A-Za-z0-9_]+)\")");

    /**
     * Framework resources that the res dirs use but framework-res.apk (API 29) lacks, e.g. attr/lStar or the
     * API 31+ color/system_* palette, are declared in a stub package "android" (aapt -x, id 0x01) that carries
     * their real ids, read from android.R in --android-jar (android-all 35). aapt links against it as a
     * second -I; at run time only those ids matter, and Robolectric's SDK 35 framework has them.
     */
    static Path buildFrameworkStub(String aapt, List<Path> resDirs, Path dir) throws Exception {
        Set<String> have = new HashSet<>();
        // stderr is merged into the parsed output, so a failed dump yields no matching lines and
        // is caught by the empty check below.
        Process dump = new ProcessBuilder(aapt, "dump", "resources", opt.get("framework-res")).redirectErrorStream(true).start();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(dump.getInputStream(), StandardCharsets.UTF_8))) {
            Matcher m = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z]+/[^:]+):").matcher("");
            for (String line; (line = r.readLine()) != null; ) if (m.reset(line).find()) have.add(m.group(1));
        }
        dump.waitFor();
        // An empty set would make every used framework symbol look missing and be stubbed, so the
        // build stops here instead.
        if (have.isEmpty()) throw new IllegalStateException("aapt dump resources found nothing in " + opt.get("framework-res"));
        TreeSet<String> used = new TreeSet<>();
        List<Path> scan = new ArrayList<>(resDirs);
        // The manifest is scanned too, since it also uses android: attributes and @android
        // references.
        scan.add(Paths.get(opt.get("manifest")));
        for (Path res : scan) {
            try (Stream<Path> s = Files.walk(res)) {
                for (Path x : s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                    String text = read(x);
                    Matcher m = FW_REF.matcher(text);
                    while (m.find()) used.add((m.group(1) == null ? "attr" : m.group(1)) + "/" + m.group(2));
                    m = FW_ATTR.matcher(text);
                    while (m.find()) used.add("attr/" + (m.group(1) != null ? m.group(1) : m.group(2)));
                }
            }
        }
        used.removeAll(have);
        // An attribute that framework-res lists only under the ^attr-private type counts as
        // present and is not stubbed.
        used.removeIf(n -> n.startsWith("attr/") && have.contains("^attr-private/" + n.substring(5)));
        // If nothing is missing, or there is no --android-jar to read ids from, no stub is built
        // and main links against framework-res alone.
        if (used.isEmpty() || !opt.containsKey("android-jar")) return null;
        StringBuilder values = new StringBuilder("<resources>\n"), pub = new StringBuilder("<resources>\n");
        List<String> unknown = new ArrayList<>();
        // With a null parent loader, android.R can come only from the given jar, never from this
        // tool's own classpath.
        try (URLClassLoader cl = new URLClassLoader(new URL[] {Paths.get(opt.get("android-jar")).toUri().toURL()}, null)) {
            for (String tn : used) {
                String type = tn.substring(0, tn.indexOf('/')), name = tn.substring(tn.indexOf('/') + 1);
                int id;
                try {
                    // Field names use underscores where resource names use dots, e.g.
                    // Theme.Material becomes Theme_Material. The class is loaded without
                    // initialization, and getInt(null) reads the static constant.
                    id = Class.forName("android.R$" + type, false, cl).getField(name.replace('.', '_')).getInt(null);
                } catch (ReflectiveOperationException e) {
                    unknown.add(tn); // private or unknown: aapt will report it
                    continue;
                }
                String decl;
                // Each declaration is a typed placeholder; only the id that public.xml pins has to
                // match the real framework.
                switch (type) {
                    case "attr": decl = "<attr name=\"" + name + "\" />"; break;
                    case "color": decl = "<color name=\"" + name + "\">#ff000000</color>"; break;
                    case "dimen": decl = "<dimen name=\"" + name + "\">0dp</dimen>"; break;
                    case "integer": decl = "<integer name=\"" + name + "\">0</integer>"; break;
                    case "bool": decl = "<bool name=\"" + name + "\">false</bool>"; break;
                    case "string": decl = "<string name=\"" + name + "\">x</string>"; break;
                    case "drawable": decl = "<drawable name=\"" + name + "\">#ff000000</drawable>"; break;
                    case "style": decl = "<style name=\"" + name + "\" />"; break;
                    case "id": decl = "<item type=\"id\" name=\"" + name + "\" />"; break;
                    default: unknown.add(tn); continue;
                }
                values.append("  ").append(decl).append('\n');
                // The id is written as eight hex digits, e.g. 16844359 becomes 0x01010647.
                pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\" />%n", type, name, id));
            }
        }
        if (!unknown.isEmpty()) System.out.println("AarPrep: not in framework-res nor public in android.R: " + unknown);
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\" />\n");
        Files.writeString(dir.resolve("res/values/values.xml"), values.append("</resources>\n").toString());
        Files.writeString(dir.resolve("res/values/public.xml"), pub.append("</resources>\n").toString());
        Path apk = dir.resolve("android-stub.apk");
        // The stub apk is used only as a second -I include by main and is never packaged into the
        // app.
        run(List.of(aapt, "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()));
        return apk;
    }

    /** "type name" -> "int" or "int[]" + TAB + value, from an R.txt ("int attr foo 0x7f010000"). */
    static Map<String, String> readSymbols(Path rTxt) throws IOException {
        Map<String, String> m = new LinkedHashMap<>();
        for (String line : Files.readAllLines(rTxt, StandardCharsets.UTF_8)) {
            // Splitting into at most four fields keeps a styleable value such as { 0x7f010000,
            // 0x7f010001 } whole in f[3]; shorter lines are skipped. For example, "int attr foo
            // 0x7f010000" maps the key "attr foo" to "int\t0x7f010000".
            String[] f = line.split(" ", 4);
            if (f.length == 4) m.put(f[1] + " " + f[2], f[0] + "\t" + f[3]);
        }
        return m;
    }

    /**
     * Names come from the library's R.txt files and values from the app's final table all, so each
     * library R carries the ids aapt actually assigned, not the ones written in the library's
     * R.txt.
     */
    static void writeLibraryR(Path rDir, String pkg, List<Path> rTxts, Map<String, String> all) throws IOException {
        Map<String, Map<String, String>> byType = new TreeMap<>();
        for (Path rTxt : rTxts) {
            for (String key : readSymbols(rTxt).keySet()) {
                String v = all.get(key);
                if (v == null) continue; // a symbol the library declares but that is not in the final table
                String[] tn = key.split(" ");
                String[] kv = v.split("\t");
                // int[] values are copied as they stand; a brace list like { 0x7f010000,
                // 0x7f010001 } is already a valid Java array initializer.
                String decl = kv[0].equals("int[]")
                        ? "public static final int[] " + tn[1] + " = " + kv[1] + ";"
                        : "public static final int " + tn[1] + " = " + kv[1] + ";";
                // The TreeMaps sort inner classes and fields by name, and a name found in several
                // merged R.txt files is declared only once.
                byType.computeIfAbsent(tn[0], k -> new TreeMap<>()).put(tn[1], decl);
            }
        }
        StringBuilder b = new StringBuilder("/* generated by AarPrep from the AAR's R.txt and the app's final ids */\n");
        b.append("package ").append(pkg).append(";\n\npublic final class R {\n");
        for (Map.Entry<String, Map<String, String>> t : byType.entrySet()) {
            b.append("  public static final class ").append(t.getKey()).append(" {\n");
            for (String d : t.getValue().values()) b.append("    ").append(d).append('\n');
            b.append("  }\n");
        }
        b.append("}\n");
        // For example, androidx.core is written to rDir/androidx/core/R.java, beside the app's
        // R.java.
        Path out = rDir.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, b.toString(), StandardCharsets.UTF_8);
    }

    /**
     * Keeps every entry, non-class resources included, except module descriptors, multi-release
     * versioned entries, the jar manifest and signature files (.SF, .RSA, .DSA, .EC).
     */
    static boolean isClassEntry(String n) {
        return !(n.equals("module-info.class") || n.startsWith("META-INF/versions/")
                || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)"));
    }

    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
    /**
     * A macro value must be plain text without '<'; a macro whose value holds markup is not
     * matched and stays in the file.
     */
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>");
    static final Pattern ANDROID_ATTR_FORMAT =
            Pattern.compile("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"");
    /**
     * Matches percentage dimens such as 30% or -50%p.
     */
    static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>");
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

    /**
     * Makes two passes over every XML file of all AARs. The first collects macro definitions, so a
     * reference in one AAR can use a macro declared in another; the second rewrites each file.
     */
    static void fixResources(List<Path> resDirs) throws IOException {
        List<Path> xmls = new ArrayList<>();
        for (Path r : resDirs) {
            try (Stream<Path> s = Files.walk(r)) {
                s.filter(p -> p.toString().endsWith(".xml")).forEach(xmls::add);
            }
        }
        Map<String, String> macros = new HashMap<>();
        for (Path x : xmls) {
            // Only values* directories, such as values or values-v21, are searched for macro
            // definitions.
            if (!x.getParent().getFileName().toString().startsWith("values")) continue;
            Matcher m = MACRO.matcher(read(x));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path x : xmls) {
            String s = read(x), o = s;
            if (x.getParent().getFileName().toString().startsWith("values")) {
                s = ID_TAG.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>");
                // Definitions are removed only in this second pass, after all of them were
                // collected.
                s = MACRO.matcher(s).replaceAll("");
                s = ANDROID_ATTR_FORMAT.matcher(s).replaceAll("<attr name=\"$1\"");
                s = FRACTION_DIMEN.matcher(s).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
            }
            else {
                // aapt v1 only knows ids created before the reference is compiled
                s = s.replace("\"@id/", "\"@+id/");
            }
            // References are replaced in every file, values or not. An unknown name aborts the
            // build instead of leaving a reference that aapt v1 can't resolve.
            if (!macros.isEmpty() && s.contains("@macro/")) {
                Matcher m = MACRO_REF.matcher(s);
                StringBuilder b = new StringBuilder();
                while (m.find()) {
                    String v = macros.get(m.group(1));
                    if (v == null) throw new IllegalStateException("undefined macro " + m.group() + " in " + x);
                    // quoteReplacement keeps any $ or \ in a macro value literal.
                    m.appendReplacement(b, Matcher.quoteReplacement(v));
                }
                m.appendTail(b);
                s = b.toString();
            }
            // Files are written back only when a rewrite changed them.
            if (!s.equals(o)) Files.writeString(x, s, StandardCharsets.UTF_8);
        }
    }

    interface EntryFilter { boolean keep(String name); }

    static void unzip(Path zip, Path dest, EntryFilter f) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || !f.keep(e.getName())) continue;
                // normalize followed by startsWith rejects entries such as ../x that would land
                // outside dest.
                Path out = dest.resolve(e.getName()).normalize();
                if (!out.startsWith(dest)) throw new IOException("bad entry " + e.getName() + " in " + zip);
                Files.createDirectories(out.getParent());
                // REPLACE_EXISTING lets a later zip's entry overwrite an earlier one of the same
                // name.
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            return s.anyMatch(Files::isRegularFile);
        }
    }

    static String read(Path p) throws IOException {
        return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order deletes children before their parent directories, since a directory
            // must be empty to be deleted.
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }

    static void run(List<String> cmd) throws IOException, InterruptedException {
        // The --verbose option still needs a value, e.g. --verbose=1, because the argument parser
        // requires '='; any value turns it on.
        if (Boolean.getBoolean("aarprep.verbose") || opt.containsKey("verbose")) System.out.println(String.join(" ", cmd));
        // inheritIO sends aapt's output straight to this process's console, i.e. the Maven log.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        int rc = p.waitFor();
        if (rc != 0) {
            System.err.println("FAILED (" + rc + "): " + String.join(" ", cmd));
            // A failing command ends the JVM with the command's exit code, so nothing after it
            // runs and the exec step fails.
            System.exit(rc);
        }
    }
}
