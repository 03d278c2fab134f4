// Build tool: for each AAR that pom.xml lists, writes its classes (classes.jar and any libs/*.jar) beside it in the
// local repository as <artifact>-<version>.jar, and unpacks its res/, AndroidManifest.xml and R.txt into
// <libs>/<groupId>_<artifactId>/ for app's resource step. Run by exec-maven-plugin with the JDK's source launcher:
//   java AarJars.java <pom.xml> <local repository> <libs dir>
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.jar.*;
import java.util.regex.*;
import java.util.zip.*;

public class AarJars {
    public static void main(String[] args) throws IOException {
        String pom = Files.readString(Path.of(args[0]));
        Path repo = Path.of(args[1]), libs = Path.of(args[2]);
        // The pattern needs these four tags in this order with nothing between them, not even
        // whitespace; an artifactItem written any other way, or of another type, is not matched
        // and is skipped without notice.
        Matcher m = Pattern.compile("<artifactItem><groupId>([^<]+)</groupId><artifactId>([^<]+)</artifactId>"
                + "<version>([^<]+)</version><type>aar</type></artifactItem>").matcher(pom);
        int count = 0;
        while (m.find()) {
            String group = m.group(1), artifact = m.group(2), version = m.group(3);
            // For group a.b, artifact c and version 1.0 the AAR is expected at
            // <repo>/a/b/c/1.0/c-1.0.aar, and the jar goes beside it as c-1.0.jar.
            Path dir = repo.resolve(group.replace('.', '/')).resolve(artifact).resolve(version);
            Path aar = dir.resolve(artifact + "-" + version + ".aar");
            Path jar = dir.resolve(artifact + "-" + version + ".jar");
            // An AAR missing from the repository makes ZipFile throw, which ends the whole run.
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                // The jar is rebuilt only when it is absent or strictly older than the AAR; equal
                // times count as current.
                if (!Files.exists(jar) || Files.getLastModifiedTime(jar).compareTo(Files.getLastModifiedTime(aar)) < 0) {
                    writeJar(zip, jar);
                }
                // Resources are unpacked on every run, whether or not the jar was rebuilt, into a
                // folder named like a.b_c.
                unpack(zip, libs.resolve(group + "_" + artifact));
            }
            count++;
        }
        System.out.println("AarJars: " + count + " AARs ready as jars");
    }

    private static void writeJar(ZipFile aar, Path jar) throws IOException {
        // The jar is written to a .tmp sibling and moved over the real one only after the stream
        // has closed, so a failed copy leaves the previous jar in place.
        Path tmp = jar.resolveSibling(jar.getFileName() + ".tmp");
        Set<String> names = new HashSet<>();
        try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(tmp), new Manifest())) {
            // JarOutputStream has already written a manifest, so its name is reserved here and any
            // manifest inside the nested jars is skipped; for any other name the first jar in AAR
            // order wins.
            names.add(JarFile.MANIFEST_NAME);
            for (ZipEntry e : Collections.list(aar.entries())) {
                if (e.getName().equals("classes.jar") || (e.getName().startsWith("libs/") && e.getName().endsWith(".jar"))) {
                    try (ZipInputStream in = new ZipInputStream(aar.getInputStream(e))) {
                        for (ZipEntry inner; (inner = in.getNextEntry()) != null; ) {
                            if (inner.isDirectory() || !names.add(inner.getName())) continue;
                            out.putNextEntry(new ZipEntry(inner.getName()));
                            // transferTo stops at the end of the current inner entry, because
                            // ZipInputStream reports end of stream there.
                            in.transferTo(out);
                            out.closeEntry();
                        }
                    }
                }
            }
        }
        Files.move(tmp, jar, StandardCopyOption.REPLACE_EXISTING);
    }

    private static void unpack(ZipFile aar, Path to) throws IOException {
        for (ZipEntry e : Collections.list(aar.entries())) {
            String name = e.getName();
            if (e.isDirectory() || !(name.startsWith("res/") || name.equals("AndroidManifest.xml") || name.equals("R.txt"))) {
                continue;
            }
            Path out = to.resolve(name);
            // Directory entries are skipped above, so each file's parent folders are created here.
            Files.createDirectories(out.getParent());
            try (InputStream in = aar.getInputStream(e)) {
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
