/*
 * Rewrites text that carries two-character colour codes ('§' or '&' followed by 0-9 or a-f) and
 * format codes (k, l, m, n, o, r) into another form: HTML font tags, another prefix character, '§'
 * codes, or plain text. Every method uses the same scheme: a loop where each pass finds the first
 * code present, in a fixed order (digits, then a-f, then the format codes), and replaces every
 * occurrence of it with String.replace. So one code kind is handled per pass. The methods are
 * static, share no state and can be called in any order. None of them matches uppercase letters
 * such as '§A', which pass through unchanged.
 */
package de.brarevia.sssm.utils;

public class Picta {
	// Die Klasse Picta dient jeglicher Formatkonvertierung.
	
	// MOTD ZU HTML
	public static String text2html(String eingabe) {
		boolean active = false;
		
		// The bound is read again on every pass from the growing string. For example, "§aHi" gets
		// its §a replaced on the first pass, and the passes after that find no code and change
		// nothing.
		for(int i=0; i<eingabe.length(); i++) {
			// The else-if chain means only the first code found in this order is handled on a
			// pass, though replace covers all its occurrences. The inserted tags hold no '§', so a
			// code once replaced is not matched again on later passes.
			if(eingabe.contains("§0")) {
				eingabe=eingabe.replace("§0","<font class=\"center\" size=\"4\" class=\"center\" size=\"4\" <font size=\"4\" face=\"Arial\" color=#000000>");
			}
			else if(eingabe.contains("§1")) {
				eingabe=eingabe.replace("§1","<font class=\"center\" size=\"4\" <font size=\"4\" face=\"Arial\" color=#0000AA>");
			}
			else if(eingabe.contains("§2")) {
				eingabe=eingabe.replace("§2","<font class=\"center\" size=\"4\" <font size=\"4\" face=\"Arial\" color=#00AA00>");
			}
			else if(eingabe.contains("§3")) {
				eingabe=eingabe.replace("§3","<font class=\"center\" size=\"4\" <font size=\"4\" face=\"Arial\" color=#00AAAA>");
			}
			else if(eingabe.contains("§4")) {
				eingabe=eingabe.replace("§4","<font class=\"center\" size=\"4\" <font size=\"4\" face=\"Arial\" color=#AA0000>");
			}
			else if(eingabe.contains("§5")) {
				eingabe=eingabe.replace("§5","<font class=\"center\" size=\"4\" <font size=\"4\" face=\"Arial\" color=#AA00AA>");
			}
			else if(eingabe.contains("§6")) {
				eingabe=eingabe.replace("§6","<font class=\"center\" size=\"4\" <font size=\"4\" face=\"Arial\" color=#FFAA00>");
			}
			else if(eingabe.contains("§7")) {
				eingabe=eingabe.replace("§7","<font class=\"center\" size=\"4\" <font size=\"4\" face=\"Arial\" color=#AAAAAA>");
			}
			else if(eingabe.contains("§8")) {
				eingabe=eingabe.replace("§8","<font class=\"center\" size=\"4\" <font size=\"4\" face=\"Arial\" color=#555555>");
			}
			else if(eingabe.contains("§9")) {
				eingabe=eingabe.replace("§9","<font class=\"center\" size=\"4\" <font size=\"4\" face=\"Arial\" color=#5555FF>");
			}
			else if(eingabe.contains("§a")) {
				eingabe=eingabe.replace("§a","<font class=\"center\" size=\"4\" <font size=\"4\" face=\"Arial\" color=#55FF55>");
			}
			else if(eingabe.contains("§b")) {
				eingabe=eingabe.replace("§b","<font class=\"center\" size=\"4\" <font size=\"4\" face=\"Arial\" color=#55FFFF>");
			}
			else if(eingabe.contains("§c")) {
				eingabe=eingabe.replace("§c","<font class=\"center\" size=\"4\" <font size=\"4\" face=\"Arial\" color=#FF5555>");
			}
			else if(eingabe.contains("§d")) {
				eingabe=eingabe.replace("§d","<font class=\"center\" size=\"4\" <font size=\"4\" face=\"Arial\" color=#FF55FF>");
			}
			else if(eingabe.contains("§e")) {
				eingabe=eingabe.replace("§e","<font class=\"center\" size=\"4\" <font size=\"4\" face=\"Arial\" color=#FFFF55>");
			}
			else if(eingabe.contains("§f")) {
				eingabe=eingabe.replace("§f","<font class=\"center\" size=\"4\" <font size=\"4\" face=\"Arial\" color=#FFFFFF>");
			}
			else if(eingabe.contains("§l") || eingabe.contains("§k") || eingabe.contains("§o") || eingabe.contains("§m") || eingabe.contains("§n") || eingabe.contains("§r")) {
				// Formatierungscodes werden entfernt
				eingabe=eingabe.replace("§l","");
				// Format codes get no tag at all, so only colour is carried into the HTML.
				eingabe=eingabe.replace("§k","");
				eingabe=eingabe.replace("§o","");
				eingabe=eingabe.replace("§m","");
				eingabe=eingabe.replace("§n","");
				eingabe=eingabe.replace("§r","");
			}
			
			if(active) {
				eingabe = (eingabe + "</font>");
			}
		}
		// The style block defines the center class named in the inserted tags. Empty input skips
		// the loop and yields just this wrapper.
		return "<html><head><style>.center{text-align:center}</style></head>" + eingabe + "</html>";
	}
	
	/**
	 * Swaps the '§' of each colour code for zeichen. For example, ("§cRot§l!", "&") gives "&cRot!"
	 * in two passes: §c becomes &c, then the format code §l is removed. Format codes are always
	 * dropped here, never converted to zeichen.
	 */
	public static String motd2ausgabebereit(String eingabe, String zeichen) {
		// A colour code put back as '§' would match its branch again on every pass, so with
		// zeichen "§" a NUL stands in for it until the end.
		String einsetzung = zeichen.equals("§") ? "\0" : zeichen;
		String ausgabe = eingabe;
		
		// The number of passes is fixed by the original input, because ausgabe is the string being
		// changed and eingabe stays as it was.
		for(int i=0; i<eingabe.length(); i++) {
			if(ausgabe.contains("§" + "0")) {
				ausgabe=ausgabe.replace("§" + "0", einsetzung + "0");
			}
			else if(ausgabe.contains("§" + "1")) {
				ausgabe=ausgabe.replace("§" + "1", einsetzung + "1");
			}
			else if(ausgabe.contains("§" + "2")) {
				ausgabe=ausgabe.replace("§" + "2", einsetzung + "2");
			}
			else if(ausgabe.contains("§" + "3")) {
				ausgabe=ausgabe.replace("§" + "3", einsetzung + "3");
			}
			else if(ausgabe.contains("§" + "4")) {
				ausgabe=ausgabe.replace("§" + "4", einsetzung + "4");
			}
			else if(ausgabe.contains("§" + "5")) {
				ausgabe=ausgabe.replace("§" + "5", einsetzung + "5");
			}
			else if(ausgabe.contains("§" + "6")) {
				ausgabe=ausgabe.replace("§" + "6", einsetzung + "6");
			}
			else if(ausgabe.contains("§" + "7")) {
				ausgabe=ausgabe.replace("§" + "7", einsetzung + "7");
			}
			else if(ausgabe.contains("§" + "8")) {
				ausgabe=ausgabe.replace("§" + "8", einsetzung + "8");
			}
			else if(ausgabe.contains("§" + "9")) {
				ausgabe=ausgabe.replace("§" + "9", einsetzung + "9");
			}
			else if(ausgabe.contains("§" + "a")) {
				ausgabe=ausgabe.replace("§" + "a", einsetzung + "a");
			}
			else if(ausgabe.contains("§" + "b")) {
				ausgabe=ausgabe.replace("§" + "b", einsetzung + "b");
			}
			else if(ausgabe.contains("§" + "c")) {
				ausgabe=ausgabe.replace("§" + "c", einsetzung + "c");
			}
			else if(ausgabe.contains("§" + "d")) {
				ausgabe=ausgabe.replace("§" + "d", einsetzung + "d");
			}
			else if(ausgabe.contains("§" + "e")) {
				ausgabe=ausgabe.replace("§" + "e", einsetzung + "e");
			}
			else if(ausgabe.contains("§" + "f")) {
				ausgabe=ausgabe.replace("§" + "f", einsetzung + "f");
			}
			else if(ausgabe.contains("§" + "l") || ausgabe.contains("§" + "k") || ausgabe.contains("§" + "o") || ausgabe.contains("§" + "m") || ausgabe.contains("§" + "n") || ausgabe.contains("§" + "r")) {
				// The six format codes are removed together in one pass, while colour codes take
				// one pass per kind.
				ausgabe=ausgabe.replace("§" + "l", "");
				ausgabe=ausgabe.replace("§" + "k", "");
				ausgabe=ausgabe.replace("§" + "o", "");
				ausgabe=ausgabe.replace("§" + "m", "");
				ausgabe=ausgabe.replace("§" + "n", "");
				ausgabe=ausgabe.replace("§" + "r", "");
			}
		}
		return ausgabe.replace("\0", "§");
	}
	
	/**
	 * Turns '&' codes into '§' codes and keeps format codes as well as colours. For example,
	 * "&6Gold &lFett" becomes "§6Gold §lFett" in two passes. An '&' not followed by a listed
	 * character, as in "A & B", is left alone.
	 */
	public static String message2motdconvert(String eingabe) {
		String einsetzung = "§";
		String ausgabe = eingabe;
		
		// Each replacement starts with '§', which is not a code character, so no new '&' code can
		// form and nothing is converted twice. Each code needs two input characters, so the input
		// length gives more passes than there are code kinds to handle.
		for(int i=0; i<eingabe.length(); i++) {
			if(ausgabe.contains("&" + "0")) {
				ausgabe=ausgabe.replace("&" + "0", einsetzung + "0");
			}
			else if(ausgabe.contains("&" + "1")) {
				ausgabe=ausgabe.replace("&" + "1", einsetzung + "1");
			}
			else if(ausgabe.contains("&" + "2")) {
				ausgabe=ausgabe.replace("&" + "2", einsetzung + "2");
			}
			else if(ausgabe.contains("&" + "3")) {
				ausgabe=ausgabe.replace("&" + "3", einsetzung + "3");
			}
			else if(ausgabe.contains("&" + "4")) {
				ausgabe=ausgabe.replace("&" + "4", einsetzung + "4");
			}
			else if(ausgabe.contains("&" + "5")) {
				ausgabe=ausgabe.replace("&" + "5", einsetzung + "5");
			}
			else if(ausgabe.contains("&" + "6")) {
				ausgabe=ausgabe.replace("&" + "6", einsetzung + "6");
			}
			else if(ausgabe.contains("&" + "7")) {
				ausgabe=ausgabe.replace("&" + "7", einsetzung + "7");
			}
			else if(ausgabe.contains("&" + "8")) {
				ausgabe=ausgabe.replace("&" + "8", einsetzung + "8");
			}
			else if(ausgabe.contains("&" + "9")) {
				ausgabe=ausgabe.replace("&" + "9", einsetzung + "9");
			}
			else if(ausgabe.contains("&" + "a")) {
				ausgabe=ausgabe.replace("&" + "a", einsetzung + "a");
			}
			else if(ausgabe.contains("&" + "b")) {
				ausgabe=ausgabe.replace("&" + "b", einsetzung + "b");
			}
			else if(ausgabe.contains("&" + "c")) {
				ausgabe=ausgabe.replace("&" + "c", einsetzung + "c");
			}
			else if(ausgabe.contains("&" + "d")) {
				ausgabe=ausgabe.replace("&" + "d", einsetzung + "d");
			}
			else if(ausgabe.contains("&" + "e")) {
				ausgabe=ausgabe.replace("&" + "e", einsetzung + "e");
			}
			else if(ausgabe.contains("&" + "f")) {
				ausgabe=ausgabe.replace("&" + "f", einsetzung + "f");
			}
			else if(ausgabe.contains("&" + "k")) {
				ausgabe=ausgabe.replace("&" + "k", einsetzung + "k");
			}
			else if(ausgabe.contains("&" + "o")) {
				ausgabe=ausgabe.replace("&" + "o", einsetzung + "o");
			}
			else if(ausgabe.contains("&" + "m")) {
				ausgabe=ausgabe.replace("&" + "m", einsetzung + "m");
			}
			else if(ausgabe.contains("&" + "n")) {
				ausgabe=ausgabe.replace("&" + "n", einsetzung + "n");
			}
			else if(ausgabe.contains("&" + "r")) {
				ausgabe=ausgabe.replace("&" + "r", einsetzung + "r");
			}
			else if(ausgabe.contains("&" + "l")) {
				// Here 'l' is tested last on its own, while the '§' methods test it as part of the
				// format group. Each kind is replaced independently, so this order only decides
				// which pass handles it, not the result.
				ausgabe=ausgabe.replace("&" + "l", einsetzung + "l");
			}
		}
		// The result holds '§' codes in the form that motd2ausgabebereit and farbcode2remover
		// read.
		return ausgabe;
	}
	
	/**
	 * The body matches message2motdconvert code for code, so both return the same string for any
	 * input, including leaving lone '&' characters untouched.
	 */
	public static String formatDisMessage(String eingabe) {
		String einsetzung = "§";
		String ausgabe = eingabe;
		
		// As in message2motdconvert, each pass converts one '&' code kind, and the bound comes
		// from the unchanged input.
		for(int i=0; i<eingabe.length(); i++) {
			if(ausgabe.contains("&" + "0")) {
				ausgabe=ausgabe.replace("&" + "0", einsetzung + "0");
			}
			else if(ausgabe.contains("&" + "1")) {
				ausgabe=ausgabe.replace("&" + "1", einsetzung + "1");
			}
			else if(ausgabe.contains("&" + "2")) {
				ausgabe=ausgabe.replace("&" + "2", einsetzung + "2");
			}
			else if(ausgabe.contains("&" + "3")) {
				ausgabe=ausgabe.replace("&" + "3", einsetzung + "3");
			}
			else if(ausgabe.contains("&" + "4")) {
				ausgabe=ausgabe.replace("&" + "4", einsetzung + "4");
			}
			else if(ausgabe.contains("&" + "5")) {
				ausgabe=ausgabe.replace("&" + "5", einsetzung + "5");
			}
			else if(ausgabe.contains("&" + "6")) {
				ausgabe=ausgabe.replace("&" + "6", einsetzung + "6");
			}
			else if(ausgabe.contains("&" + "7")) {
				ausgabe=ausgabe.replace("&" + "7", einsetzung + "7");
			}
			else if(ausgabe.contains("&" + "8")) {
				ausgabe=ausgabe.replace("&" + "8", einsetzung + "8");
			}
			else if(ausgabe.contains("&" + "9")) {
				ausgabe=ausgabe.replace("&" + "9", einsetzung + "9");
			}
			else if(ausgabe.contains("&" + "a")) {
				ausgabe=ausgabe.replace("&" + "a", einsetzung + "a");
			}
			else if(ausgabe.contains("&" + "b")) {
				ausgabe=ausgabe.replace("&" + "b", einsetzung + "b");
			}
			else if(ausgabe.contains("&" + "c")) {
				ausgabe=ausgabe.replace("&" + "c", einsetzung + "c");
			}
			else if(ausgabe.contains("&" + "d")) {
				ausgabe=ausgabe.replace("&" + "d", einsetzung + "d");
			}
			else if(ausgabe.contains("&" + "e")) {
				ausgabe=ausgabe.replace("&" + "e", einsetzung + "e");
			}
			else if(ausgabe.contains("&" + "f")) {
				ausgabe=ausgabe.replace("&" + "f", einsetzung + "f");
			}
			else if(ausgabe.contains("&" + "k")) {
				ausgabe=ausgabe.replace("&" + "k", einsetzung + "k");
			}
			else if(ausgabe.contains("&" + "o")) {
				ausgabe=ausgabe.replace("&" + "o", einsetzung + "o");
			}
			else if(ausgabe.contains("&" + "m")) {
				ausgabe=ausgabe.replace("&" + "m", einsetzung + "m");
			}
			else if(ausgabe.contains("&" + "n")) {
				ausgabe=ausgabe.replace("&" + "n", einsetzung + "n");
			}
			else if(ausgabe.contains("&" + "r")) {
				ausgabe=ausgabe.replace("&" + "r", einsetzung + "r");
			}
			else if(ausgabe.contains("&" + "l")) {
				ausgabe=ausgabe.replace("&" + "l", einsetzung + "l");
			}
		}
		return ausgabe;
	}
	
	/**
	 * Deletes every lowercase '§' colour and format code and leaves plain text. For example,
	 * "§aHallo §lWelt" becomes "Hallo §lWelt" on the first pass and "Hallo Welt" on the second.
	 */
	public static String farbcode2remover(String eingabe) {
		String einsetzung = "";
		String ausgabe = eingabe;
		
		// Every pass that finds a code shrinks ausgabe by at least two characters, so the input
		// length is more than enough passes to strip them all. This includes a code formed by a
		// deletion: "§§00" becomes "§0" on the first pass and "" on the second.
		for(int i=0; i<eingabe.length(); i++) {
			if(ausgabe.contains("§" + "0")) {
				ausgabe=ausgabe.replace("§" + "0", einsetzung);
			}
			else if(ausgabe.contains("§" + "1")) {
				ausgabe=ausgabe.replace("§" + "1", einsetzung);
			}
			else if(ausgabe.contains("§" + "2")) {
				ausgabe=ausgabe.replace("§" + "2", einsetzung);
			}
			else if(ausgabe.contains("§" + "3")) {
				ausgabe=ausgabe.replace("§" + "3", einsetzung);
			}
			else if(ausgabe.contains("§" + "4")) {
				ausgabe=ausgabe.replace("§" + "4", einsetzung);
			}
			else if(ausgabe.contains("§" + "5")) {
				ausgabe=ausgabe.replace("§" + "5", einsetzung);
			}
			else if(ausgabe.contains("§" + "6")) {
				ausgabe=ausgabe.replace("§" + "6", einsetzung);
			}
			else if(ausgabe.contains("§" + "7")) {
				ausgabe=ausgabe.replace("§" + "7", einsetzung);
			}
			else if(ausgabe.contains("§" + "8")) {
				ausgabe=ausgabe.replace("§" + "8", einsetzung);
			}
			else if(ausgabe.contains("§" + "9")) {
				ausgabe=ausgabe.replace("§" + "9", einsetzung);
			}
			else if(ausgabe.contains("§" + "a")) {
				ausgabe=ausgabe.replace("§" + "a", einsetzung);
			}
			else if(ausgabe.contains("§" + "b")) {
				ausgabe=ausgabe.replace("§" + "b", einsetzung);
			}
			else if(ausgabe.contains("§" + "c")) {
				ausgabe=ausgabe.replace("§" + "c", einsetzung);
			}
			else if(ausgabe.contains("§" + "d")) {
				ausgabe=ausgabe.replace("§" + "d", einsetzung);
			}
			else if(ausgabe.contains("§" + "e")) {
				ausgabe=ausgabe.replace("§" + "e", einsetzung);
			}
			else if(ausgabe.contains("§" + "f")) {
				ausgabe=ausgabe.replace("§" + "f", einsetzung);
			}
			else if(ausgabe.contains("§" + "l") || ausgabe.contains("§" + "k") || ausgabe.contains("§" + "o") || ausgabe.contains("§" + "m") || ausgabe.contains("§" + "n") || ausgabe.contains("§" + "r")) {
				// Both branches delete, so colour codes and the six format codes end the same way.
				// The colour codes just go one kind per pass.
				ausgabe=ausgabe.replace("§" + "l", "");
				ausgabe=ausgabe.replace("§" + "k", "");
				ausgabe=ausgabe.replace("§" + "o", "");
				ausgabe=ausgabe.replace("§" + "m", "");
				ausgabe=ausgabe.replace("§" + "n", "");
				ausgabe=ausgabe.replace("§" + "r", "");
			}
		}
		return ausgabe;
	}
}
