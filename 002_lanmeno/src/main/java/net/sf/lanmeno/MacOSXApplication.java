package net.sf.lanmeno;

class MacOSXApplication {

	private static final int ZOOM_LIMIT = 60;

	private int has_inconsistent_hierarchy;

	
	public MacOSXApplication(LanmeNoWithTools vietPad) {
		throw new Error("Unresolved compilation problems: \n"
				+ "\tThe import com.apple cannot be resolved\n"
				+ "\tApplication cannot be resolved to a type\n"
				+ "\tThe method setEnabledPreferencesMenu(boolean) is undefined for the type MacOSXApplication\n"
				+ "\tApplicationAdapter cannot be resolved to a type\n");
	}

}
