/*
 * Prepares a Maven build of Android code in four steps that main runs in a fixed order. The steps
 * share the static base and target folders, which main sets first, and hand data forward:
 * unpackAars fills the list of rewritten res-aapt folders, the set of library packages and the
 * static libSymbols map, which linkResources and trimR then read. The framework extension apk is
 * passed to the link step as an extra include. Unpacked AARs carry a .unpacked marker and an
 * existing extension apk is reused, so reruns skip that work, while the generated R sources and
 * copied sources are deleted and rebuilt on every run.
 */
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The build's own step before compiling (run by exec-maven-plugin in generate-sources):
 * 1. unpacks each AAR that maven-dependency-plugin copied into target/aars and puts its
 *    classes.jar and libs/*.jar where Maven's class paths look (target/classes, or
 *    target/test-classes for test-only AARs);
 * 2. rewrites each AAR's res/ into syntax Debian's aapt 10 reads, makes a small framework
 *    extension for attributes newer than API 29, and links src/main/res with them, writing R for
 *    the app's packages and for each library package whose AAR has resources (holding only the
 *    names its R.txt lists, as Android's own build does), and the resource APK Robolectric loads;
 * 3. copies src/main/java into target/generated-sources/app, less what out-of-build.txt lists
 *    (a line naming a folder leaves out the files directly in it; one naming a file, that file).
 * Arguments: the project folder, the android-all jar.
 */
public class BuildPrep {
    /**
     * Fixed path of the system framework resource apk that aapt both dumps, to learn which
     * attributes it already defines, and links against with -I.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Package the manifest is expected to declare: it is removed from the extra R packages,
     * skipped by trimR so its R keeps every field, and written into the Robolectric config.
     */
    static final String APP_PACKAGE = "com.galdatia.android";
    /** Packages the code imports R from besides the manifest's own. */
    static final List<String> APP_R_PACKAGES = List.of(
            "app", "resources", "generated", "GeneratedResources", "res", "common", "app.res", "app.resources");

    /**
     * Absolute project folder and its target folder; main sets both before any step runs, and
     * every step resolves its paths against them.
     */
    static Path base, target;
    /** Each library package's resource names (type/name), from its AARs' R.txt. */
    static final Map<String, Set<String>> libSymbols = new HashMap<>();

    /**
     * A missing argument throws ArrayIndexOutOfBoundsException before anything is written.
     */
    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        Path androidAll = Paths.get(args[1]);
        List<Path> libRes = new ArrayList<>();
        Set<String> libPackages = new TreeSet<>();
        unpackAars(libRes, libPackages);
        Path fwExt = frameworkExtension(androidAll, libRes);
        linkResources(libRes, libPackages, fwExt);
        copySources();
    }

    // ---- 1. AARs ---------------------------------------------------------------------------

    static void unpackAars(List<Path> libRes, Set<String> libPackages) throws IOException {
        // Every AAR in aars/all is unpacked; one whose file name also appears in aars/main counts
        // as a main dependency, any other as test-only.
        Path mainDir = target.resolve("aars/main"), allDir = target.resolve("aars/all");
        Set<String> main = names(mainDir);
        for (String name : names(allDir)) {
            boolean isMain = main.contains(name);
            Path aar = allDir.resolve(name);
            // Example: aars/all/foo-1.2.aar unpacks to target/aar/foo-1.2.
            Path out = target.resolve("aar").resolve(name.replaceAll("\\.aar$", ""));
            Path marker = out.resolve(".unpacked");
            // The marker is written only after unzipping, jar copying and res rewriting have all
            // finished, so an interrupted run leaves no marker and the folder is wiped and redone
            // on the next run.
            if (!Files.exists(marker)) {
                deleteTree(out);
                unzip(aar, out, e -> true);
                Path classes = target.resolve(isMain ? "classes" : "test-classes");
                List<Path> jars = new ArrayList<>();
                if (Files.exists(out.resolve("classes.jar"))) jars.add(out.resolve("classes.jar"));
                if (Files.isDirectory(out.resolve("libs")))
                    try (Stream<Path> s = Files.list(out.resolve("libs"))) {
                        s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
                    }
                // Jars are merged flat into one class folder, where later jars overwrite
                // same-named entries; META-INF entries are dropped except .kotlin_module files,
                // which the Kotlin compiler reads to find a module's top-level declarations.
                for (Path jar : jars) unzip(jar, classes, e -> !e.startsWith("META-INF/") || e.endsWith(".kotlin_module"));
                if (Files.isDirectory(out.resolve("res"))) rewriteRes(out.resolve("res"), out.resolve("res-aapt"));
                Files.writeString(marker, "");
            }
            // Test-only AARs stop here even when already unpacked, so their resources and symbols
            // take no part in linking.
            if (!isMain) continue;
            if (Files.isDirectory(out.resolve("res-aapt"))) libRes.add(out.resolve("res-aapt"));
            // The package comes from the manifest's package attribute; an AAR without one still
            // contributes its res-aapt folder but gets no R class of its own.
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(out.resolve("AndroidManifest.xml")));
            if (!m.find()) continue;
            Set<String> symbols = new HashSet<>();
            if (Files.exists(out.resolve("R.txt")))
                for (String s : Files.readAllLines(out.resolve("R.txt"))) {
                    // R.txt lines have the form "int string app_name 0x7f0b0001"; words 1 and 2
                    // give the key "string/app_name", the form trimR looks up. Lines with fewer
                    // than three words are skipped.
                    String[] w = s.trim().split("\\s+");
                    if (w.length >= 3) symbols.add(w[1] + "/" + w[2]);
                }
            // An AAR with no R.txt or an empty one adds no package; AARs sharing a package merge
            // their symbols into one set.
            if (symbols.isEmpty()) continue;
            libPackages.add(m.group(1));
            libSymbols.computeIfAbsent(m.group(1), k -> new HashSet<>()).addAll(symbols);
        }
    }

    /**
     * Returns the sorted .aar names in a folder; a missing folder gives an empty set, so with no
     * aars/all nothing is unpacked.
     */
    static Set<String> names(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return new TreeSet<>();
        try (Stream<Path> s = Files.list(dir)) {
            return s.map(p -> p.getFileName().toString()).filter(n -> n.endsWith(".aar")).collect(Collectors.toCollection(TreeSet::new));
        }
    }

    interface EntryFilter { boolean take(String name); }

    static void unzip(Path zip, Path dest, EntryFilter filter) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || !filter.take(e.getName())) continue;
                // Entry names such as ../x that normalize to a path outside dest are skipped
                // rather than written.
                Path p = dest.resolve(e.getName()).normalize();
                if (!p.startsWith(dest)) continue;
                Files.createDirectories(p.getParent());
                Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Copies an AAR's res/ with the rewrites aapt 10 needs. */
    static void rewriteRes(Path res, Path out) throws IOException {
        // Works in two passes: every <macro> in values folders is collected first, so a file can
        // use a macro defined in a file walked after it.
        Map<String, String> macros = new HashMap<>();
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        for (Path f : files)
            if (f.getParent().getFileName().toString().startsWith("values") && f.toString().endsWith(".xml")) {
                Matcher m = macro.matcher(Files.readString(f));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        for (Path f : files) {
            String folder = f.getParent().getFileName().toString();
            Matcher v = Pattern.compile("-v(\\d+)").matcher(folder);
            // Folders qualified for API 30 or higher, such as values-v31 or drawable-night-v30,
            // are left out entirely; values-v29 and lower are copied.
            if (v.find() && Integer.parseInt(v.group(1)) >= 30) continue;
            Path dest = out.resolve(res.relativize(f).toString());
            Files.createDirectories(dest.getParent());
            if (!f.toString().endsWith(".xml")) { Files.copy(f, dest, StandardCopyOption.REPLACE_EXISTING); continue; }
            String x = Files.readString(f);
            // Macro definitions are removed after their values were collected.
            x = x.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "");
            // Three passes resolve macros whose value is itself a @macro reference, up to three
            // levels deep; a reference is replaced only when followed by < or a quote, that is, as
            // whole element text or the end of an attribute value.
            for (int i = 0; i < 3; i++)
                for (Map.Entry<String, String> e : macros.entrySet()) x = x.replace("@macro/" + e.getKey() + "<", e.getValue() + "<").replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"");
            if (folder.startsWith("values")) {
                // Both the self-closing and the empty-body forms of <id> become generic id items.
                x = x.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                x = x.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                // Removes format from declarations of android: attributes in either attribute
                // order.
                x = x.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
                x = x.replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:");
                // Only dimens whose value ends in %, such as 50%, become generic items; other
                // dimens stay as they are.
                x = x.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" name=\"$1\">$2</item>");
                x = x.replaceAll("<font name=\"([^\"]+)\">([^<]*)</font>", "<item type=\"font\" name=\"$1\">$2</item>");
            } else {
                // Outside values folders each @id/ reference becomes @+id/, so aapt creates any id
                // that no values file declares.
                x = x.replaceAll("\"@id/", "\"@+id/");
            }
            Files.writeString(dest, x);
        }
    }

    // ---- 2. resources -----------------------------------------------------------------------

    /** An apk of package android holding the attributes the libraries use that API 29 lacks, with their real ids. */
    static Path frameworkExtension(Path androidAll, List<Path> libRes) throws Exception {
        Path dir = target.resolve("fwext");
        Path apk = dir.resolve("framework-ext.apk");
        // An existing apk is returned as it is, so changing the android-all jar takes effect only
        // after fwext is deleted.
        if (Files.exists(apk)) return apk;
        Set<String> known = new HashSet<>();
        // The dump's exit code is not checked; only lines naming android:attr resources feed the
        // known set.
        Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
        Matcher line = Pattern.compile("resource 0x[0-9a-f]+ android:attr/(\\w+)").matcher("");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String s; (s = r.readLine()) != null; ) if (line.reset(s).find()) known.add(line.group(1));
        }
        p.waitFor();
        StringBuilder attrs = new StringBuilder("<resources>\n"), pub = new StringBuilder("<resources>\n");
        // The null parent keeps any android classes on this tool's own class path out of the
        // lookup, and initialization is skipped because only constant field values are read.
        try (URLClassLoader cl = new URLClassLoader(new URL[]{androidAll.toUri().toURL()}, null)) {
            for (java.lang.reflect.Field f : Class.forName("android.R$attr", false, cl).getFields()) {
                // Keeps attributes the framework apk lacks whose id has 0x0101 in the top 16 bits;
                // for example 0x01010500 & 0xffff0000 equals 0x01010000 and passes.
                if (known.contains(f.getName()) || (f.getInt(null) & 0xffff0000) != 0x01010000) continue;
                attrs.append("  <attr name=\"").append(f.getName()).append("\"/>\n");
                // public.xml pins each attribute to the id android.R declares, so references link
                // to the same numbers used at runtime.
                pub.append("  <public type=\"attr\" name=\"").append(f.getName()).append("\" id=\"0x")
                        .append(Integer.toHexString(f.getInt(null))).append("\"/>\n");
            }
        }
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("res/values/attrs.xml"), attrs + "</resources>\n");
        Files.writeString(dir.resolve("res/values/public.xml"), pub + "</resources>\n");
        Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        // -x makes aapt assign framework-range resource ids rather than application ids.
        run("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString());
        return apk;
    }

    static void linkResources(List<Path> libRes, Set<String> libPackages, Path fwExt) throws Exception {
        Path gen = target.resolve("generated-sources/r");
        // Wiped on every run, so R sources of packages that are no longer present disappear.
        deleteTree(gen);
        Files.createDirectories(gen);
        // The sorted result is joined with colons, for example "androidx.core:app:app.res:…", and
        // handed to aapt as --extra-packages.
        Set<String> extra = new TreeSet<>(APP_R_PACKAGES);
        extra.addAll(libPackages);
        extra.remove(APP_PACKAGE);
        // With several -S folders aapt prefers the first match, so src/main/res overrides library
        // resources; --auto-add-overlay lets the later folders add resources that the app does not
        // define.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", FRAMEWORK, "-I", fwExt.toString(),
                "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString(),
                "-S", base.resolve("src/main/res").toString(), "-A", base.resolve("src/main/assets").toString()));
        for (Path r : libRes) { cmd.add("-S"); cmd.add(r.toString()); }
        cmd.add("--extra-packages");
        cmd.add(String.join(":", extra));
        run(cmd.toArray(new String[0]));
        // The app package and the extra app packages keep their R untrimmed; each library package
        // is trimmed to its own symbols.
        for (Map.Entry<String, Set<String>> e : libSymbols.entrySet())
            if (!APP_R_PACKAGES.contains(e.getKey()) && !e.getKey().equals(APP_PACKAGE))
                trimR(gen.resolve(e.getKey().replace('.', '/')).resolve("R.java"), e.getValue());
        // Written under test-classes so the test run finds it on its class path, pointing
        // Robolectric at the manifest, the linked resource apk and the package.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config,
                "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n" +
                "android_resource_apk=" + target.resolve("resources.ap_") + "\n" +
                "android_custom_package=" + APP_PACKAGE + "\n");
    }

    /** Keeps in a library's R.java only the fields its R.txt names (aapt writes every resource into each). */
    static void trimR(Path r, Set<String> symbols) throws IOException {
        // A package for which aapt wrote no R.java is skipped without error.
        if (!Files.exists(r)) return;
        // Block comments are stripped first so comment lines cannot be mistaken for class or field
        // lines.
        String x = Pattern.compile("/\\*.*?\\*/", Pattern.DOTALL).matcher(Files.readString(r)).replaceAll("");
        StringBuilder out = new StringBuilder();
        Matcher type = Pattern.compile("public static final class (\\w+) \\{").matcher("");
        Matcher field = Pattern.compile("public static final int(?:\\[\\])? (\\w+)\\s*=").matcher("");
        String current = null;
        boolean keep = true;
        // keep decides whether each line is copied: a class header or closing brace sets it to
        // true, and a field line sets it by whether "class/field" is in symbols. An array field
        // can span several lines, so keep holds until a line ending in ";" and then resets,
        // dropping every continuation line of a rejected array. Example: in class string, app_name
        // survives only if symbols holds "string/app_name".
        for (String line : x.split("\n")) {
            if (line.isBlank()) continue;
            if (type.reset(line).find()) { current = type.group(1); keep = true; }
            else if (field.reset(line).find()) keep = symbols.contains(current + "/" + field.group(1));
            else if (line.trim().equals("}")) keep = true;
            if (keep) out.append(line).append('\n');
            if (line.trim().endsWith(";")) keep = true;
        }
        Files.writeString(r, out.toString());
    }

    // ---- 3. sources -------------------------------------------------------------------------

    static void copySources() throws IOException {
        Path src = base.resolve("src/main/java"), dest = target.resolve("generated-sources/app");
        List<String> out = new ArrayList<>();
        // out-of-build.txt must exist, or Files.readAllLines throws; text after # and blank lines
        // are ignored.
        for (String l : Files.readAllLines(base.resolve("out-of-build.txt"))) {
            l = l.replaceAll("#.*", "").trim();
            if (!l.isEmpty()) out.add(l);
        }
        deleteTree(dest);
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                String rel = src.relativize(f).toString().replace('\\', '/');
                // folder is the relative path through the last slash: com/x/Foo.kt gives "com/x/",
                // so a listed "com/x/" excludes files directly in it but not in com/x/sub/, and a
                // top-level file gives "".
                String folder = rel.substring(0, rel.lastIndexOf('/') + 1);
                if (out.contains(rel) || out.contains(folder)) continue;
                Path d = dest.resolve(rel);
                Files.createDirectories(d.getParent());
                // The destination was wiped above, so no replace option is needed; COPY_ATTRIBUTES
                // keeps modification times.
                Files.copy(f, d, StandardCopyOption.COPY_ATTRIBUTES);
            }
        }
    }

    // ---- helpers ----------------------------------------------------------------------------

    static void run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            // Output is read to its end before waiting, with aapt's "ResourceType W" warning lines
            // suppressed.
            for (String s; (s = r.readLine()) != null; ) if (!s.contains("ResourceType W")) System.out.println(s);
        }
        // A non-zero exit aborts the build with the full command in the message.
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd));
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order visits children before their parent folders, so each folder is already
            // empty when deleted.
            for (Path f : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(f);
        }
    }
}
