/*
 * Registers two RandomOreBlock blocks with matching class_1747 items, adds the feature keyed
 * randomore:random_ore to overworld biomes, and adds both items to the field_40743 item group.
 * When a RandomOreBlock's method_9565 runs with a tool that has no field_9099 enchantment, it
 * calls method_9583 and spawns one or more stacks chosen by getRandomOreDrop; otherwise it spawns
 * a stack of the block itself. getRandomOreDrop draws from a non-empty whitelist tag, else from
 * items outside a non-empty blacklist tag, else from every item in field_41178.
 */
package jallavo.randomore;

import java.util.List;
import java.util.Optional;
import java.util.Random;
import java.util.Set;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1542;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1842;
import net.minecraft.class_1844;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2680;
import net.minecraft.class_2766;
import net.minecraft.class_2893;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_5819;
import net.minecraft.class_6796;
import net.minecraft.class_6862;
import net.minecraft.class_6880;
import net.minecraft.class_6885;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The registry fields at the bottom register during construction of an instance, before
 * onInitialize runs on it, so each further instance would repeat those registrations.
 */
public class ExampleMod implements ModInitializer {

	// This logger is used to write text to the console and the log file.
	// It is considered best practice to use your mod id as the logger's name.
	// That way, it's clear which mod wrote info, warnings, and errors.
	public static final Logger LOGGER = LoggerFactory.getLogger("randomore");

	@Override
	public void onInitialize() {

		// register worldgen
		class_5321<class_6796> RANDOMOREFEATURE = class_5321.method_29179(class_7924.field_41245, class_2960.method_60655("randomore", "random_ore"));
		// Only the key is used here; BiomeModifications adds that feature at stage field_13176 to
		// every biome matched by foundInOverworld.
		BiomeModifications.addFeature(BiomeSelectors.foundInOverworld(), class_2893.class_2895.field_13176, RANDOMOREFEATURE);

		// register ore to itemgroup
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40743).register(content -> {
			// The lambda reads the instance fields when the event fires, so it sees the items
			// registered during construction.
			content.method_45421(RANDOMORE);
			content.method_45421(DEEPSLATERANDOMORE);
		});

	}

	/**
	 * Walks the holders from the tool's method_58657 component, compares each holder's key to the
	 * requested key by reference, and returns method_8225 for the first match, or 0 when none
	 * matches.
	 */
	private static int getEnchantmentLevel(class_5321<class_1887> enchantment, class_1799 tool) {
		Set<class_6880<class_1887>> enchantments = tool.method_58657().method_57534();
		for(var enchantmentHolder : enchantments) {
			if(enchantmentHolder.method_40230().get() == enchantment) {
				return class_1890.method_8225(enchantmentHolder, tool);
			}
		}
		return 0;
	}

	public class RandomOreBlock extends class_2248 {

		public RandomOreBlock(class_4970.class_2251 settings) {
			super(settings);
		}

		@Override
		public void method_9565(class_2680 state, class_3218 world, class_2338 pos, class_1799 tool, boolean dropExperience) {
			// Any field_9099 level skips the random drops and takes the else branch.
			if(getEnchantmentLevel(class_1893.field_9099, tool) == 0) {
				int i = 1 + world.field_9229.method_43048(10);
				method_9583(world, pos, i);
				// Gives 1 to level+1 drops; for example, level 3 makes nextInt(4) return 0 to 3,
				// so 1 to 4 stacks, and level 0 always gives 1.
				int fortune = new Random().nextInt(getEnchantmentLevel(class_1893.field_9130, tool) + 1) + 1;
				// The try wraps the whole loop, so an exception stops the remaining drops, keeps
				// stacks already spawned, and is only logged.
				try {
					for(int r = 0; r < fortune; r++) {
						// random drops
						class_1792 randomItem = getRandomOreDrop();
						class_1799 randomItemStack;
						// These four item constants get a random entry of field_41179 through
						// class_1844.method_57400 instead of a plain stack.
						if(randomItem == class_1802.field_8574 || randomItem == class_1802.field_8436 || randomItem == class_1802.field_8150 || randomItem == class_1802.field_8087) {
							// random potions
							class_1842 randomPotion = class_7923.field_41179.method_10240(class_5819.method_43047()).get().comp_349();
							randomItemStack = class_1844.method_57400(randomItem, class_7923.field_41179.method_47983(randomPotion));
						} else if (randomItem == class_1802.field_8598) {
							// enchant a plain book at a random level
							randomItemStack = class_1890.method_8233(class_5819.method_43047(), new class_1799(class_1802.field_8529), new Random().nextInt(31), class_6885.method_40242(world.method_30349().method_30530(class_7924.field_41265).method_40270().toList()).method_40239());
						} else {
							randomItemStack = new class_1799(randomItem);
						}
						// Adds 0.5 on each axis so the stack spawns at the middle of pos.
						world.method_8649(new class_1542(world, (double)pos.method_10263() + 0.5, (double)pos.method_10264() + 0.5, (double)pos.method_10260() + 0.5, randomItemStack));
					}
				} catch (Exception e) {
					LOGGER.error("Error on getting drop from random ore!", e);
				}
			} else {
				// No method_9583 call on this path, only the block's own stack.
				world.method_8649(new class_1542(world, (double)pos.method_10263() + 0.5, (double)pos.method_10264() + 0.5, (double)pos.method_10260() + 0.5, new class_1799(state.method_26204())));
			}
		}

	}

	public class_1792 getRandomOreDrop() {
		class_5819 random = class_5819.method_43047();
		Optional<class_6885.class_6888<class_1792>> whitelist = class_7923.field_41178.method_40266(class_6862.method_40092(class_7924.field_41197, class_2960.method_60655("randomore", "randomore_whitelist")));
		// An absent tag and an empty tag both fall through to the blacklist check.
		if(whitelist.isPresent() && whitelist.get().method_40247() > 0) { // if whitelist tag is present
			// whitelist mode
			return whitelist.get().method_40243(random).get().comp_349();
		} else {
			Optional<class_6885.class_6888<class_1792>> blacklist = class_7923.field_41178.method_40266(class_6862.method_40092(class_7924.field_41197, class_2960.method_60655("randomore", "randomore_blacklist")));
			if(blacklist.isPresent() && blacklist.get().method_40247() > 0) { // if blacklist tag is present
				// blacklist mode
				List<class_6880.class_6883<class_1792>> itemlist = class_7923.field_41178.method_40270().filter(f -> !blacklist.get().method_40241(f)).toList();
				return itemlist.get((new Random()).nextInt(itemlist.size())).comp_349();
			} else { // all items
				return class_7923.field_41178.method_10240(random).get().comp_349();
			}
		}
	}

	// registering random ore blocks and items
	public class_2248 RANDOMOREBLOCK = class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("randomore", "random_ore"), new RandomOreBlock(class_4970.class_2251.method_9637().method_31710(class_3620.field_16023).method_51368(class_2766.field_12653).method_29292().method_9629(3.0F, 3.0F)));
	/**
	 * Initializers run top to bottom, so RANDOMOREBLOCK must already be assigned here and at the
	 * next line.
	 */
	public class_1792 RANDOMORE = class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("randomore", "random_ore"), new class_1747(RANDOMOREBLOCK, new class_1792.class_1793()));
	/**
	 * method_9630 copies the settings of RANDOMOREBLOCK, then method_9629 replaces its 3.0 and 3.0
	 * with 4.5 and 3.0.
	 */
	public class_2248 DEEPSLATERANDOMOREBLOCK = class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("randomore", "deepslate_random_ore"), new RandomOreBlock(class_4970.class_2251.method_9630(RANDOMOREBLOCK).method_31710(class_3620.field_33532).method_9629(4.5F, 3.0F).method_9626(class_2498.field_29033)));
	public class_1792 DEEPSLATERANDOMORE = class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("randomore", "deepslate_random_ore"), new class_1747(DEEPSLATERANDOMOREBLOCK, new class_1792.class_1793()));

}
