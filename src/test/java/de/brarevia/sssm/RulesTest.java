/*
 * Checks Picta's colour code conversions on fixed strings and Versions' mapping from a version
 * string to a mode name by calling their static methods directly. The version test swaps the
 * global Bukkit server for a proxy that answers every call with a version line, then puts Host's
 * server back so later tests see the real mode.
 */
package de.brarevia.sssm;

import static org.junit.Assert.assertEquals;

import de.brarevia.sssm.imprtnt.Versions;
import de.brarevia.sssm.utils.Picta;

import java.lang.reflect.Proxy;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.Test;

/** Picta's colour code conversions and Versions' mapping of a server version to its mode. */
public class RulesTest {

	@Test
	public void ampersandCodesBecomeSectionCodes() {
		// Only & followed by a code character is converted, so "&r& y" gives "§r& y".
		assertEquals("§aHi §lX §r& y", Picta.message2motdconvert("&aHi &lX &r& y"));
		assertEquals("§aHi §lX §r& y", Picta.formatDisMessage("&aHi &lX &r& y"));
	}

	@Test
	public void sectionCodesBecomeTheChosenSignAndFormatsGo() {
		// Colour codes take the chosen sign, while format codes such as §l are dropped together
		// with their sign.
		assertEquals("&aHi X &c!", Picta.motd2ausgabebereit("§aHi §lX §c!", "&"));
		// With no colour code the result is plain text even when § is the chosen sign.
		assertEquals("Hi X", Picta.motd2ausgabebereit("Hi §lX", "§"));
		assertEquals("§6Gold Bold", Picta.motd2ausgabebereit("§6Gold §lBold", "§"));
		assertEquals("&2A B", Picta.motd2ausgabebereit("§2A §oB", "&"));
	}

	@Test
	public void codesAreStripped() {
		assertEquals("Hi X", Picta.farbcode2remover("§aHi §lX"));
		// A trailing § with nothing after it is kept.
		assertEquals("Hi X §", Picta.farbcode2remover("§aHi §k§nX §"));
	}

	@Test
	public void codesBecomeHtml() {
		// §a becomes colour 55FF55 and §l is dropped; the whole HTML string is matched verbatim.
		assertEquals("<html><head><style>.center{text-align:center}</style></head>"
				+ "<font class=\"center\" size=\"4\" <font size=\"4\" face=\"Arial\" color=#55FF55>Hi Bold</html>",
				Picta.text2html("§aHi §lBold"));
	}

	@Test
	public void serverVersionsMapToTheirMode() {
		// Kept so the real server can be restored, because Bukkit.setServer changes state shared
		// by every test.
		Server running = Host.server;
		// Patch levels in one line can share a mode: 1.8.4, 1.8.8 and 1.8.9 all give v1_8_R3,
		// while 1.9 and an empty version give null.
		String[][] cases = { { "1.7.2", "v1_7_R1" }, { "1.7.10", "v1_7_R4" }, { "1.8", "v1_8_R1" }, { "1.8.1", "v1_8_R1" },
				{ "1.8.3", "v1_8_R2" }, { "1.8.4", "v1_8_R3" }, { "1.8.8", "v1_8_R3" }, { "1.8.9", "v1_8_R3" }, { "1.9", null },
				{ "", null } };
		try {
			for (final String[] versionAndMode : cases) {
				// Every method of the proxy returns the same "(MC: version)" string, whichever one
				// Versions reads.
				Bukkit.setServer((Server) Proxy.newProxyInstance(Server.class.getClassLoader(), new Class<?>[] { Server.class },
						(proxy, method, args) -> "git-Test (MC: " + versionAndMode[0] + ")"));
				Versions.getVersion();
				// The version is the failure message, naming the case that broke.
				assertEquals(versionAndMode[0], versionAndMode[1], Versions.version);
			}
			Bukkit.setServer(running);
			Versions.getVersion();
			// Back on Host's server the mode is v1_8_R3, the mode the other tests run in.
			assertEquals("v1_8_R3", Versions.version);
		} finally {
			Bukkit.setServer(running);
		}
	}
}
