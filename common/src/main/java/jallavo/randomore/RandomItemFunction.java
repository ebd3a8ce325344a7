/*
 * A loot function that swaps the incoming stack for a random item while keeping only the original
 * count. The codec reads the common loot conditions, an optional "blacklist" item set and an
 * "is_whitelist" flag that defaults to false. run asks getRandomItem for the item, then gives
 * potions and tipped arrows a random potion and turns a chosen enchanted book into a randomly
 * enchanted book. When no set is given in the data, the item tag randomore:randomore_blacklist is
 * looked up instead. The flag decides whether that set is excluded from the pool or becomes the
 * whole pool.
 */
package jallavo.randomore;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.core.registries.codec.RegistryCodecs;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.LootItemConditionalFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class RandomItemFunction extends LootItemConditionalFunction {

    /**
     * With isWhitelist false this set lists the items to exclude; with it true, the set is the
     * only source of items.
     */
    public final Optional<HolderSet.Named<Item>> blacklist;
    public final boolean isWhitelist;
    /**
     * commonFields supplies the loot conditions; both extra fields may be omitted in data.
     */
    public static final MapCodec<RandomItemFunction> CODEC = RecordCodecBuilder.mapCodec(i ->
        commonFields(i).and(
            i.group(
                RegistryCodecs.holderSet(Registries.ITEM)
                        .xmap((holders) -> (HolderSet.Named<Item>) holders, (namedSet) -> namedSet)
                        .optionalFieldOf("blacklist").forGetter(f -> f.blacklist),
                Codec.BOOL.optionalFieldOf("is_whitelist",false).forGetter(f -> f.isWhitelist)
            )
        ).apply(i, RandomItemFunction::new)
    );

    public MapCodec<? extends LootItemConditionalFunction> codec() {
        return CODEC;
    }

    protected RandomItemFunction(List<LootItemCondition> conditions, Optional<HolderSet.Named<Item>> blacklist, boolean isWhitelist) {
        super(conditions);
         this.blacklist = blacklist;
         this.isWhitelist = isWhitelist;
    }

    @Override
    public ItemStack run(ItemStack stack, LootContext context) {
        RandomSource random = context.getRandom();
        Item item = getRandomItem(context, random);
        ItemStack result;
        // These four items take their effect from potion contents, so a random potion from the
        // level's potion registry is attached instead of creating a plain stack.
        if (item == Items.POTION || item == Items.SPLASH_POTION || item == Items.LINGERING_POTION || item == Items.TIPPED_ARROW) {
            Potion potion = context.getLevel().registryAccess().lookupOrThrow(Registries.POTION).getRandom(random).get().value();
            result = PotionContents.createItemStack(item, BuiltInRegistries.POTION.wrapAsHolder(potion));
        } else if (item == Items.ENCHANTED_BOOK) {
            // Starts from a plain book, and the enchanting level from nextInt(31) falls between 0
            // and 30 inclusive; candidates come from every enchantment in the level's registry.
            result = EnchantmentHelper.enchantItem(
                    random, new ItemStack(Items.BOOK),
                    random.nextInt(31),
                    context.getLevel().registryAccess().lookupOrThrow(Registries.ENCHANTMENT).listElements().map(enchantmentReference -> enchantmentReference)
            );
        } else {
            result = new ItemStack(item);
        }
        // Only the count carries over from the input, e.g. a drop of 3 ore items becomes 3 of the
        // random item.
        result.setCount(stack.getCount());
        return result;
    }

    private Item getRandomItem(LootContext context, RandomSource random) {
        Registry<Item> registry = BuiltInRegistries.ITEM;
        // An explicit set in the data wins; otherwise the tag is looked up, which yields an empty
        // Optional if the tag does not exist.
        Optional<HolderSet.Named<Item>> blacklist =
                this.blacklist.isPresent() ? this.blacklist : registry.get(TagKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("randomore", "randomore_blacklist")));

        if (!isWhitelist) {
            // Removes the set's members from the whole item registry and picks uniformly from the
            // rest, e.g. 1000 items with 10 listed leaves 990 candidates.
            if (blacklist.isPresent() && blacklist.get().isBound() && blacklist.get().size() > 0) {
                List<Holder.Reference<Item>> list = registry.listElements().filter(e -> !blacklist.get().contains(e)).toList();
                return list.get(random.nextInt(list.size())).value();
            } else {
                // With no usable set, any registered item can come out.
                return registry.getRandom(random).get().value();
            }
        } else {
            // Whitelist mode picks uniformly from the set itself.
            if (blacklist.isPresent() && blacklist.get().isBound() && blacklist.get().size() > 0) {
                Constants.LOG.info("whitelist: " + blacklist.get().getRandomElement(random).get().getRegisteredName());
                return blacklist.get().getRandomElement(random).get().value();
            } else {
                // With no usable whitelist, the result is an air stack, which Minecraft treats as
                // empty.
                return Items.AIR;
            }
        }
    }
}
