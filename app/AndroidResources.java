// Build tool: the Android resource step that a Gradle build would do, for Debian's aapt (v1) and Robolectric.
//   java AndroidResources.java <app res> <app manifest> <aars libs dir> <out dir> <R source dir> <app R packages, ':'>
// 1. copies each AAR's res/ into <out>/libres, mended where aapt v1 (framework API 29) can't read it: <macro>s expanded,
//    <id> tags as items, % dimens as items, forward @id references as @+id, no -v30+ folders, no unknown android: attrs;
// 2. merges the libraries' manifests into the app's (<out>/AndroidManifest.xml), as the manifest merger would;
// 3. runs aapt over the app's res and the libraries' into <out>/resources.ap_, with the final ids in <out>/R.txt;
// 4. writes an R class for each library package with that library's own symbols, and one for each of the app's
//    R packages with the app's symbols, all with the final ids;
// 5. writes <out>/test-config/com/android/tools/test_config.properties, where Robolectric finds the above.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.*;
import javax.xml.transform.stream.*;
import org.w3c.dom.*;

public class AndroidResources {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public static void main(String[] a) throws Exception {
        Path appRes = Path.of(a[0]), appManifest = Path.of(a[1]), libs = Path.of(a[2]), out = Path.of(a[3]), rDir = Path.of(a[4]);
        List<String> appPackages = List.of(a[5].split(":"));
        List<Path> libDirs;
        try (Stream<Path> s = Files.list(libs)) {
            // Sorting fixes the library order, which sets the -S order, the order in which
            // manifests are merged, and which macro wins when two libraries define the same name.
            libDirs = s.filter(Files::isDirectory).sorted().collect(Collectors.toList());
        }
        // Both outputs are cleared first, so resources or R classes that no longer exist do not
        // linger from a previous run.
        deleteTree(out.resolve("libres"));
        deleteTree(rDir);
        Set<String> known = frameworkAttrs();
        // Macros from every library are gathered before any copy, so one library can use a macro
        // that another defines.
        Map<String, String> macros = macros(libDirs);
        List<String> resDirs = new ArrayList<>();
        // The app's folder is the first -S folder; aapt v1 gives precedence to the leftmost match.
        resDirs.add(appRes.toString());
        for (Path lib : libDirs) {
            Path res = lib.resolve("res");
            if (Files.isDirectory(res)) {
                Path to = out.resolve("libres").resolve(lib.getFileName()).resolve("res");
                copyRes(res, to, known, macros);
                resDirs.add(to.toString());
            }
        }
        String appPackage = mergeManifests(appManifest, libDirs, out.resolve("AndroidManifest.xml"));

        // -m with -J makes aapt write an R.java under out/aapt, and --output-text-symbols writes
        // the R.txt read below. The manifest given is the merged one, so mergeManifests must run
        // first.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay",
                "-M", out.resolve("AndroidManifest.xml").toString(), "-I", FRAMEWORK,
                "-F", out.resolve("resources.ap_").toString(), "-m", "-J", out.resolve("aapt").toString(),
                "--output-text-symbols", out.toString()));
        Files.createDirectories(out.resolve("aapt"));
        for (String d : resDirs) {
            cmd.add("-S");
            cmd.add(d);
        }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A nonzero exit stops the run before any R class or test config is written.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // Keys look like "string app_name", and each value keeps the whole R.txt line, whose last
        // part is the final id.
        Map<String, String> finalIds = symbols(out.resolve("R.txt"), true);
        Map<String, Set<String>> byPackage = new TreeMap<>();
        for (Path lib : libDirs) {
            Path txt = lib.resolve("R.txt"), manifest = lib.resolve("AndroidManifest.xml");
            if (!Files.exists(txt) || !Files.exists(manifest)) continue;
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
            // The library is named by the first package attribute in its raw text. Two libraries
            // with the same package share one R class that holds both symbol sets.
            if (m.find()) byPackage.computeIfAbsent(m.group(1), k -> new TreeSet<>()).addAll(symbols(txt, false).keySet());
        }
        Set<String> app = appSymbols(appRes);
        byPackage.computeIfAbsent(appPackage, k -> new TreeSet<>()).addAll(app);
        // The app's symbols go to the manifest package and to each extra package; when one package
        // is named in both places, it still gets a single R class.
        for (String pkg : appPackages) byPackage.computeIfAbsent(pkg, k -> new TreeSet<>()).addAll(app);
        for (Map.Entry<String, Set<String>> e : byPackage.entrySet()) writeR(rDir, e.getKey(), e.getValue(), finalIds);

        Path config = out.resolve("test-config/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + out.resolve("AndroidManifest.xml").toAbsolutePath() + "\n"
                + "android_resource_apk=" + out.resolve("resources.ap_").toAbsolutePath() + "\n"
                + "android_custom_package=" + appPackage + "\n");
    }

    static Set<String> frameworkAttrs() throws Exception {
        // Standard error is read along with the dump. The exit status is not checked, so output
        // with no android:attr lines leaves the set empty.
        Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
        // The output is read to its end before waitFor, so the child cannot stall on a full pipe.
        String dump = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        p.waitFor();
        Set<String> known = new HashSet<>();
        // A dump line that contains android:attr/layout_width adds layout_width.
        Matcher m = Pattern.compile("android:attr/(\\w+)").matcher(dump);
        while (m.find()) known.add(m.group(1));
        return known;
    }

    /**
     * Maps each macro name to its trimmed body, taken from every values* folder of every library;
     * a name that is defined twice keeps the later definition in sorted order.
     */
    static Map<String, String> macros(List<Path> libDirs) throws IOException {
        Map<String, String> macros = new HashMap<>();
        // DOTALL lets a body span several lines, and the lazy .*? ends each match at its own
        // closing tag.
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">(.*?)</macro>", Pattern.DOTALL);
        for (Path lib : libDirs) {
            for (Path f : files(lib.resolve("res"))) {
                if (!f.getParent().getFileName().toString().startsWith("values")) continue;
                Matcher m = macro.matcher(Files.readString(f));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
        return macros;
    }

    /**
     * Each XML file is rewritten with plain string replacements, so a rewrite only catches the
     * exact spelling its pattern names.
     */
    static void copyRes(Path from, Path to, Set<String> known, Map<String, String> macros) throws IOException {
        Pattern newer = Pattern.compile("-v(\\d+)$");
        for (Path f : files(from)) {
            String folder = f.getParent().getFileName().toString();
            Matcher v = newer.matcher(folder);
            // Only a -vN qualifier at the end of the folder name counts: values-v31 is skipped,
            // while values-v29 and layout-v21 are kept.
            if (v.find() && Integer.parseInt(v.group(1)) > 29) continue;
            Path target = to.resolve(from.relativize(f).toString());
            Files.createDirectories(target.getParent());
            if (!f.toString().endsWith(".xml")) {
                Files.copy(f, target, StandardCopyOption.REPLACE_EXISTING);
                continue;
            }
            String s = Files.readString(f);
            if (folder.startsWith("values")) {
                s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                s = s.replaceAll("(?s)<macro name=.*?</macro>", "");
                // A dimen whose text ends in %, such as 50%, becomes an item of type dimen with
                // the same text.
                s = s.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
                // The format attribute is stripped only where it comes before name.
                s = s.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
            } else {
                // Outside values folders, an attribute value that starts with @id/ becomes @+id/,
                // which declares the id where it is used.
                s = s.replace("\"@id/", "\"@+id/");
            }
            s = replace(s, "<attr name=\"android:(\\w+)\"\\s*/>", m -> known.contains(m.group(1)) ? m.group() : "");
            // The space must come right before android:, so xmlns:android is never matched or
            // dropped.
            s = replace(s, "\\sandroid:(\\w+)=\"[^\"]*\"", m -> known.contains(m.group(1)) ? m.group() : "");
            s = replace(s, "<item name=\"android:(\\w+)\">[^<]*</item>", m -> known.contains(m.group(1)) ? m.group() : "");
            // Up to five rounds expand macros that refer to other macros. An unknown name stays as
            // written, and any @macro/ still left after five rounds stays too.
            for (int i = 0; i < 5 && s.contains("@macro/"); i++) {
                s = replace(s, "@macro/([A-Za-z0-9_.]+)", m -> macros.getOrDefault(m.group(1), m.group()));
            }
            Files.writeString(target, s);
        }
    }

    /**
     * Replaces each match of regex with the string that f returns for it; quoteReplacement makes
     * any $ or \ in that string literal.
     */
    static String replace(String s, String regex, java.util.function.Function<Matcher, String> f) {
        Matcher m = Pattern.compile(regex).matcher(s);
        StringBuilder b = new StringBuilder();
        while (m.find()) m.appendReplacement(b, Matcher.quoteReplacement(f.apply(m)));
        m.appendTail(b);
        return b.toString();
    }

    // Adds each library's permissions and application components to the app's manifest; components that two
    // manifests declare under one name become one, with the meta-data of both. tools:node="remove" in the app's
    // manifest keeps a library's component or meta-data out.
    static String mergeManifests(Path appManifest, List<Path> libDirs, Path out) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        // Namespace awareness is needed for the getAttributeNS lookups of android: and tools:
        // attributes.
        f.setNamespaceAware(true);
        Document app = f.newDocumentBuilder().parse(appManifest.toFile());
        Element root = app.getDocumentElement();
        String appPackage = root.getAttribute("package");
        Element application = (Element) root.getElementsByTagName("application").item(0);
        // Names are collected whatever the marked element's tag, so a library element of any tag
        // with that android:name is left out.
        Set<String> removed = new HashSet<>();
        for (Element e : all(app)) {
            if ("remove".equals(e.getAttributeNS("http://schemas.android.com/tools", "node"))) {
                removed.add(e.getAttributeNS(ANDROID_NS, "name"));
            }
        }
        for (Path lib : libDirs) {
            Path manifest = lib.resolve("AndroidManifest.xml");
            if (!Files.exists(manifest)) continue;
            // The placeholder is replaced as text before parsing, so it is resolved in every
            // attribute.
            String text = Files.readString(manifest).replace("${applicationId}", appPackage);
            Document doc = f.newDocumentBuilder().parse(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
            for (Element e : children(doc.getDocumentElement())) {
                // Permissions are placed before the app's application element. A permission the
                // app already declares is matched by name and not added twice.
                if (e.getTagName().equals("uses-permission")) mergeInto(root, e, application, removed);
                if (e.getTagName().equals("application")) {
                    for (Element c : children(e)) mergeInto(application, c, null, removed);
                }
            }
        }
        // all() copies the live NodeList first, so removing the marker elements while iterating
        // skips none of them.
        for (Element e : all(app)) {
            if ("remove".equals(e.getAttributeNS("http://schemas.android.com/tools", "node"))) e.getParentNode().removeChild(e);
        }
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.transform(new DOMSource(app), new StreamResult(out.toFile()));
        return appPackage;
    }

    /**
     * Elements match on the same tag and an equal, nonempty android:name. A match takes only the
     * library element's child elements, merged the same way, and keeps its own attributes. For
     * example, a library activity X with meta-data M, where the app already has X, adds M to the
     * app's X unless X already holds an M. Elements without a name never match and are always
     * appended.
     */
    static void mergeInto(Element parent, Element e, Node before, Set<String> removed) {
        String name = e.getAttributeNS(ANDROID_NS, "name");
        if (removed.contains(name)) return;
        for (Element have : children(parent)) {
            if (have.getTagName().equals(e.getTagName()) && !name.isEmpty() && name.equals(have.getAttributeNS(ANDROID_NS, "name"))) {
                for (Element c : children(e)) mergeInto(have, c, null, removed);
                return;
            }
        }
        // importNode makes a deep copy owned by the app's document; a node from another document
        // cannot be inserted directly.
        Node copy = parent.getOwnerDocument().importNode(e, true);
        if (before != null) parent.insertBefore(copy, before); else parent.appendChild(copy);
    }

    /**
     * Returns only direct element children, skipping text and comments, as a list so callers can
     * insert while they iterate.
     */
    static List<Element> children(Element e) {
        List<Element> list = new ArrayList<>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) list.add((Element) n);
        return list;
    }

    static List<Element> all(Document d) {
        List<Element> list = new ArrayList<>();
        NodeList nodes = d.getElementsByTagName("*");
        for (int i = 0; i < nodes.getLength(); i++) list.add((Element) nodes.item(i));
        return list;
    }

    // R.txt lines are "int <type> <name> <value>" or "int[] styleable <name> { ... }": keyed by "<type> <name>".
    static Map<String, String> symbols(Path txt, boolean keepLines) throws IOException {
        Map<String, String> map = new LinkedHashMap<>();
        for (String line : Files.readAllLines(txt)) {
            // The limit of 4 keeps a styleable's "{ ... }" array as a single value, and shorter
            // lines are ignored. Without keepLines the value is left empty, because only the keys
            // are needed.
            String[] p = line.split(" ", 4);
            if (p.length == 4) map.put(p[1] + " " + p[2], keepLines ? line : "");
        }
        return map;
    }

    // The app's own symbols, read from its res folder: value entries, files and @+id names.
    static Set<String> appSymbols(Path res) throws IOException {
        Set<String> set = new TreeSet<>();
        // string-array and integer-array come before string and integer in the alternation,
        // because \b alone would let string match at <string-array.
        Pattern entry = Pattern.compile("<(string-array|integer-array|string|color|dimen|bool|integer|drawable|style|attr|array|plurals|declare-styleable|item)\\b([^>]*)>");
        Pattern name = Pattern.compile("\\bname=\"([^\"]+)\""), type = Pattern.compile("\\btype=\"([^\"]+)\"");
        Pattern id = Pattern.compile("@\\+id/(\\w+)");
        for (Path f : files(res)) {
            // Only the part before the first dash counts, so drawable-hdpi gives drawable and
            // values-night gives values.
            String folder = f.getParent().getFileName().toString().split("-")[0];
            String text = f.toString().endsWith(".xml") ? Files.readString(f) : "";
            if (folder.equals("values")) {
                if (f.getFileName().toString().equals("public.xml")) continue;
                Matcher m = entry.matcher(text);
                while (m.find()) {
                    Matcher n = name.matcher(m.group(2));
                    // Entries without a name, such as plural items, are skipped, and so are
                    // android: style items.
                    if (!n.find() || n.group(1).startsWith("android:")) continue;
                    String t = m.group(1);
                    if (t.equals("item")) {
                        Matcher tt = type.matcher(m.group(2));
                        if (!tt.find()) continue;
                        t = tt.group(1);
                    }
                    t = switch (t) {
                        case "string-array", "integer-array" -> "array";
                        case "declare-styleable" -> "styleable";
                        default -> t;
                    };
                    // Dots become underscores, so a style named Theme.App is keyed "style
                    // Theme_App".
                    set.add(t + " " + n.group(1).replace('.', '_'));
                }
            } else {
                String file = f.getFileName().toString();
                // The key uses the file name up to its first dot: ic_logo.9.png in a drawable
                // folder gives "drawable ic_logo".
                set.add(folder + " " + (file.indexOf('.') < 0 ? file : file.substring(0, file.indexOf('.'))));
            }
            Matcher m = id.matcher(text);
            while (m.find()) set.add("id " + m.group(1));
        }
        return set;
    }

    /**
     * Keeps the finalIds keys that are in wanted, plus the index entries of each wanted styleable;
     * a wanted key that aapt did not emit gets no field.
     */
    static void writeR(Path rDir, String pkg, Set<String> wanted, Map<String, String> finalIds) throws IOException {
        Map<String, List<String>> byType = new TreeMap<>();
        // "styleable Foo" becomes the prefix "styleable Foo_", which picks up index entries such
        // as "styleable Foo_android_text".
        List<String> styleables = wanted.stream().filter(k -> k.startsWith("styleable ")).map(k -> k + "_").collect(Collectors.toList());
        for (Map.Entry<String, String> e : finalIds.entrySet()) {
            String key = e.getKey();
            if (!wanted.contains(key) && styleables.stream().noneMatch(key::startsWith)) continue;
            // The parts are int or int[], type, name and value. Fields keep R.txt order within
            // each type, and the TreeMap sorts the types.
            String[] p = e.getValue().split(" ", 4);
            String value = p[3];
            String decl = p[0].equals("int[]")
                    ? "public static final int[] " + p[2] + " = " + value + ";"
                    : "public static final int " + p[2] + " = " + value + ";";
            byType.computeIfAbsent(p[1], k -> new ArrayList<>()).add(decl);
        }
        StringBuilder b = new StringBuilder("// Generated by app/AndroidResources.java from the final resource table.\npackage " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, List<String>> e : byType.entrySet()) {
            b.append("  public static final class ").append(e.getKey()).append(" {\n");
            for (String d : e.getValue()) b.append("    ").append(d).append('\n');
            b.append("  }\n");
        }
        b.append("}\n");
        Path file = rDir.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, b.toString());
    }

    static List<Path> files(Path dir) throws IOException {
        // A missing folder gives an empty list. Sorting makes the walk order, and with it which
        // macro wins, the same on every run.
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.walk(dir)) {
            return s.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts a/b/c before a/b and a, so each folder is already empty when it
            // is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
