/*
 * Finds the Minecraft version of the running Bukkit server and turns it into a package-style tag
 * such as v1_8_R3, kept in the shared static field version. getMinecraftVersion pulls the number
 * out of Bukkit.getVersion(), and getVersion maps it, so getVersion must run before version holds
 * a tag.
 */
package de.brarevia.sssm.imprtnt;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;

public class Versions {

    /**
     * During getVersion this briefly holds the raw version text. Afterwards it holds the mapped
     * tag, or null when the version was not found or is not listed.
     */
    public static String version = "";
    
    public static String getMinecraftVersion() {
        // Group 2 is the run of digits and dots between "(MC: " and ")", e.g. "... (MC: 1.8.8)"
        // gives "1.8.8". Without that text the method returns null.
        Matcher matcher = Pattern.compile("(\\(MC: )([\\d\\.]+)(\\))").matcher(Bukkit.getVersion());
        if (matcher.find()) return matcher.group(2);
        return null;
    }
    
    public static void getVersion() {
    	
    	version = getMinecraftVersion();
    	System.out.println("Ausgabe: "+version);
        // Only exact string matches count: "1.8" and "1.8.1" share v1_8_R1, and 1.8.4 through
        // 1.8.9 all map to v1_8_R3.
        if ("1.7.2".equals(version)) {
        	version = "v1_7_R1";
        	System.out.println(">> SSSManager is working in 1.7.2 Mode.");
        } else if ("1.7.5".equals(version)) {
        	version = "v1_7_R2";
        	System.out.println(">> SSSManager is working in 1.7.5 Mode.");
        } else if ("1.7.8".equals(version)) {
        	version = "v1_7_R3";
        	System.out.println(">> SSSManager is working in 1.7.8 Mode.");
        } else if ("1.7.10".equals(version)) {
            version = "v1_7_R4";
            System.out.println(">> SSSManager is working in 1.7.10 Mode.");
        } else if ("1.8".equals(version)) {
            version = "v1_8_R1";
            System.out.println(">> SSSManager is working in 1.8 Mode.");
        } else if ("1.8.1".equals(version)) {
            version = "v1_8_R1";
            System.out.println(">> SSSManager is working in 1.8 Mode.");
        } else if ("1.8.3".equals(version)) {
        	version = "v1_8_R2";
        	System.out.println(">> SSSManager is working in 1.8.3 Mode.");
        } else if ("1.8.4".equals(version)) {
        	version = "v1_8_R3";
        	System.out.println(">> SSSManager is working in 1.8.4 Mode.");
        } else if ("1.8.5".equals(version)) {
        	version = "v1_8_R3";
        	System.out.println(">> SSSManager is working in 1.8.5 Mode.");
        } else if ("1.8.6".equals(version)) {
        	version = "v1_8_R3";
        	System.out.println(">> SSSManager is working in 1.8.6 Mode.");
        } else if ("1.8.7".equals(version)) {
        	version = "v1_8_R3";
        	System.out.println(">> SSSManager is working in 1.8.7 Mode.");
        } else if ("1.8.8".equals(version)) {
        	version = "v1_8_R3";
        	System.out.println(">> SSSManager is working in 1.8.8 Mode.");
        } else if ("1.8.9".equals(version)) {
        	version = "v1_8_R3";
        	System.out.println(">> SSSManager is working in 1.8.9 Mode.");
        } else {
        	version = null;
        	System.err.println("Couldn't find server version!");
        }
    }
}
