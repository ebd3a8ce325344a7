package jallavo.randomore.platform;

import jallavo.randomore.platform.services.IPlatformHelper;

import java.util.ServiceLoader;

/**
 * Finds the loader's IPlatformHelper, named in that loader module's META-INF/services file.
 */
public class Services {
    public static final IPlatformHelper PLATFORM = ServiceLoader.load(IPlatformHelper.class).findFirst()
            .orElseThrow(() -> new IllegalStateException("No IPlatformHelper on the class path"));
}
