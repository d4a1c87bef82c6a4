package app.lens;

public abstract class AppConfigHolder {

	public static volatile MessageExtensionRegistry defaultConfig;

	static {
		defaultConfig = MessageExtensionRegistry.getGlobalInstance();
	}

}
