// Build step (run by exec-maven-plugin at generate-sources): unpacks the AARs' classes into target/classes,
// rewrites their res/ where Debian's aapt (API 29 framework-res) can't read it, runs aapt to make res.apk
// and R, and writes an R for each library package that inherits the app's ids.
// Args: aapt framework-res.apk AndroidManifest.xml src/main/res aars.txt target appPackage
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Runs the whole build step in a fixed order: it clears the old output directories, reads the
 * framework's attribute names, and collects the AARs sorted by file name. It then extracts each
 * AAR, rewriting its resource XML and recording any macros. Only after that does it substitute the
 * macros into every file, run aapt, and write the library R classes. Each step needs what the one
 * before it produced. The `classes` directory is created but never cleared, so class files left by
 * earlier runs stay in place.
 */
public class AarRes {
    public static void main(String[] a) throws Exception {
        // Argument positions are fixed: a[4] is the AAR list file, read below, a[5] the target
        // directory, and a[6] the app package; a missing argument throws
        // ArrayIndexOutOfBoundsException.
        String aapt = a[0], fw = a[1], manifest = a[2], appRes = a[3], appPkg = a[6];
        Path target = Paths.get(a[5]), classes = target.resolve("classes"), aarRes = target.resolve("aar-res");
        Path rDir = target.resolve("generated-sources/r");
        Files.createDirectories(classes);
        // The extracted resources and the generated R sources are rebuilt from scratch, so an AAR
        // dropped from the list leaves neither resources nor an R class behind.
        deleteTree(aarRes);
        Files.createDirectories(aarRes);
        deleteTree(rDir);
        Files.createDirectories(rDir);
        Set<String> fwAttrs = frameworkAttrs(aapt, fw, target);
        List<String> aars = new ArrayList<>();
        // The list file holds one line of paths joined by the platform path separator (':' on
        // Unix); entries that don't end in .aar, such as plain jars, are dropped.
        for (String p : Files.readString(Paths.get(a[4])).trim().split(File.pathSeparator)) if (p.endsWith(".aar")) aars.add(p);
        // Sorting by file name fixes both orders that matter. Extraction order decides which class
        // file wins when two jars share a path, because the later one overwrites. The order of the
        // -S flags decides precedence, because aapt takes the first match from left to right, and
        // the app's own res is added before any AAR.
        aars.sort(Comparator.comparing(p -> Paths.get(p).getFileName().toString()));
        // -m with -J writes R.java under package directories, -F sends the packaged resources to
        // target/res.apk, and --max-res-version 29 keeps aapt from using resource directories
        // qualified above v29.
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay", "--max-res-version", "29",
                "-M", manifest, "-I", fw, "-F", target.resolve("res.apk").toString(), "-J", rDir.toString()));
        if (Files.isDirectory(Paths.get(appRes))) cmd.addAll(List.of("-S", appRes));
        // Assets are looked for beside the res directory, so src/main/res gives src/main/assets.
        Path assets = Paths.get(appRes).resolveSibling("assets");
        if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
        Set<String> libPackages = new TreeSet<>();
        for (String aar : aars) {
            String name = Paths.get(aar).getFileName().toString().replaceAll("\\.aar$", "");
            Path res = aarRes.resolve(name);
            boolean hasRes = false;
            try (ZipFile z = new ZipFile(aar)) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    String n = e.getName();
                    // Native libraries under jni/ are neither extracted nor passed to aapt.
                    if (e.isDirectory() || n.startsWith("jni/")) continue;
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unzipJar(z.getInputStream(e), classes);
                    } else if (n.equals("AndroidManifest.xml")) {
                        // The package is found by a regex over the raw manifest text, which works
                        // on a text manifest; only the first package attribute counts, and a
                        // manifest without one adds nothing.
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(z.getInputStream(e).readAllBytes()));
                        if (m.find()) libPackages.add(m.group(1));
                    } else if (n.startsWith("res/")) {
                        // Strips the "res/" prefix, so res/values/values.xml lands at aar-res/<aar
                        // name>/values/values.xml.
                        Path out = res.resolve(n.substring(4));
                        Files.createDirectories(out.getParent());
                        byte[] data = z.getInputStream(e).readAllBytes();
                        // Only XML is rewritten, and value rules apply to every values* directory
                        // (values-v21 too); images and other binaries are copied byte for byte.
                        if (n.endsWith(".xml")) data = rewrite(new String(data, "UTF-8"), n.startsWith("res/values"), fwAttrs).getBytes("UTF-8");
                        Files.write(out, data);
                        hasRes = true;
                    }
                }
            }
            // An AAR with no resources adds no -S directory.
            if (hasRes) cmd.addAll(List.of("-S", res.toString()));
        }
        // This pass must come after every AAR is extracted, because rewrite collects the macros of
        // all of them into MACROS and a reference may sit in a different AAR from its definition.
        try (var files = Files.walk(aarRes)) {
            for (Path f : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".xml"))::iterator) {
                String x = Files.readString(f);
                if (!x.contains("@macro/")) continue;
                // Replaces a reference both as element text ending at the next '<' and as a whole
                // quoted attribute value; for example "@macro/m" becomes "v" when MACROS maps m to
                // v.
                for (Map.Entry<String, String> e : MACROS.entrySet()) x = x.replace("@macro/" + e.getKey() + "<", e.getValue() + "<")
                        .replace("\"@macro/" + e.getKey() + "\"", "\"" + e.getValue() + "\"");
                Files.writeString(f, x);
            }
        }
        // aapt's output goes straight to the build log, and a nonzero exit stops the build.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        Path appR = rDir.resolve(appPkg.replace('.', '/')).resolve("R.java");
        // aapt writes every inner class as "public static final class"; removing the final lets
        // the library R classes below extend them. The regex on the next line depends on this
        // replaced text.
        String r = Files.readString(appR).replace("public static final class", "public static class");
        Files.writeString(appR, r);
        Matcher m = Pattern.compile("public static class (\\w+)").matcher(r);
        StringBuilder inner = new StringBuilder();
        // For each inner class, for example string, this emits "public static final class string
        // extends <appPkg>.R.string {}". Through inheritance, lib.R.string.x then names the app's
        // own field, so library code uses the ids aapt assigned to the app.
        while (m.find()) inner.append("    public static final class ").append(m.group(1)).append(" extends ")
                .append(appPkg).append(".R.").append(m.group(1)).append(" {}\n");
        // The app's package is removed so its real R.java isn't overwritten by a class that
        // extends itself.
        libPackages.remove(appPkg);
        for (String pkg : libPackages) {
            Path f = rDir.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, "package " + pkg + ";\n\npublic final class R {\n" + inner + "}\n");
        }
    }

    /**
     * Applies text rewrites to one XML file and, as a side effect, collects that file's macro
     * definitions into MACROS. values is true for files under a res/values* directory.
     */
    static String rewrite(String s, boolean values, Set<String> fwAttrs) {
        if (values) {
            // `<id name="x"/>` becomes `<item type="id" name="x"/>`.
            s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            // Removes the format from declarations of framework attributes, for either attribute
            // order; `<attr name="android:a" format="b"/>` becomes `<attr name="android:a"/>`.
            s = s.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                    .replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1");
            // A dimen whose text ends in '%' becomes a typed item, so `<dimen
            // name="w">50%</dimen>` turns into `<item name="w" type="dimen">50%</item>`.
            s = s.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
            Matcher m = Pattern.compile("<attr name=\"android:(\\w+)\"\\s*/>").matcher(s);
            StringBuilder b = new StringBuilder();
            // A framework attribute is kept only when fwAttrs names it; otherwise `<attr
            // name="android:foo"/>` is replaced by a local float attribute android_foo. The kept
            // match is quoted so that any '$' or '\' in it is inserted literally.
            while (m.find()) m.appendReplacement(b, fwAttrs.contains(m.group(1)) ? Matcher.quoteReplacement(m.group())
                    : "<attr name=\"android_" + m.group(1) + "\" format=\"float\"/>");
            m.appendTail(b);
            s = b.toString();
        }
        Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(s);
        while (m.find()) MACROS.put(m.group(1), m.group(2).trim());
        // The definitions are removed together with the whitespace before them.
        s = s.replaceAll("\\s*<macro name=\"[^\"]+\">[^<]*</macro>", "");
        // Outside values files, a quoted "@id/x" becomes "@+id/x", so aapt creates any id that is
        // referenced but never declared.
        if (!values) s = s.replace("\"@id/", "\"@+id/");
        return s;
    }

    /**
     * Shared between rewrite, which fills it during extraction, and main, which reads it in the
     * substitution pass.
     */
    static final Map<String, String> MACROS = new HashMap<>();

    /**
     * Returns the attribute names the framework defines, found by matching android:attr/<name> in
     * aapt's resource dump. The names are cached in target/framework-attrs.txt, so only the first
     * build runs the dump; later builds read the file.
     */
    static Set<String> frameworkAttrs(String aapt, String fw, Path target) throws Exception {
        Path cache = target.resolve("framework-attrs.txt");
        if (!Files.exists(cache)) {
            Process p = new ProcessBuilder(aapt, "dump", "resources", fw).redirectErrorStream(true).start();
            Set<String> attrs = new TreeSet<>();
            // The whole output, with stderr merged in, is read before waitFor, so aapt can't block
            // on a full pipe.
            Matcher m = Pattern.compile("android:attr/(\\w+)").matcher(new String(p.getInputStream().readAllBytes()));
            while (m.find()) attrs.add(m.group(1));
            p.waitFor();
            Files.createDirectories(target);
            Files.write(cache, attrs);
        }
        return new HashSet<>(Files.readAllLines(cache));
    }

    /**
     * Copies only .class entries that lie outside META-INF from a nested jar stream into dir,
     * keeping their package paths and overwriting existing files. Files.copy reads just the
     * current entry from the ZipInputStream.
     */
    static void unzipJar(InputStream in, Path dir) throws IOException {
        ZipInputStream z = new ZipInputStream(in);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            if (e.isDirectory() || !e.getName().endsWith(".class") || e.getName().startsWith("META-INF/")) continue;
            Path out = dir.resolve(e.getName());
            Files.createDirectories(out.getParent());
            Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (var s = Files.walk(p)) {
            // Reverse order puts every path after its children, so files and subdirectories are
            // deleted before the directories that hold them; failed deletes are ignored.
            s.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
        }
    }
}
