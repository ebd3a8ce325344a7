// Stand-in for NeoForge's FMLEnvironment: the launcher always runs as production.
package net.neoforged.fml.loading;

public class FMLEnvironment {
    public static final boolean production = true;
}
