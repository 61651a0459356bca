/*
 * The built-in raw value handlers are registered once, in the private constructor, when the static
 * instance is created. Each handler is stored twice: identifier to handler for reading, and class
 * to identifier for writing. Writing a checker or provider looks up the identifier by the value's
 * exact runtime class, writes it, then writes the body. Reading takes that identifier from the
 * buffer, finds its handler, and lets the handler build the object from the rest. For an
 * identifier such as "raw:int", writeChecker puts the identifier and then the body, and
 * readChecker reads the identifier back, picks the checker handler, and reads the body in the same
 * order.
 */
package com.ixnotec.vlibmc.data.value;

import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.ixnotec.vlib.util.annotations.NotNull;
import com.ixnotec.vlib.util.annotations.Nullable;
import com.ixnotec.vlibmc.data.value.base.AbstractValueHandler;
import com.ixnotec.vlibmc.data.value.base.IValueChecker;
import com.ixnotec.vlibmc.data.value.base.IValueProvider;
import com.ixnotec.vlibmc.data.value.base.ValueCheckerHandler;
import com.ixnotec.vlibmc.data.value.base.ValueHandler;
import com.ixnotec.vlibmc.data.value.base.ValueProviderHandler;
import com.ixnotec.vlibmc.data.value.raw.RawBlockValue;
import com.ixnotec.vlibmc.data.value.raw.RawFluidValue;
import com.ixnotec.vlibmc.data.value.raw.cap.RawBlockState;
import com.ixnotec.vlibmc.data.value.raw.cap.RawFluidStack;
import com.ixnotec.vlibmc.data.value.raw.item.RawItemStack;
import com.ixnotec.vlibmc.data.value.raw.item.RawItemValue;
import com.ixnotec.vlibmc.data.value.raw.primative.RawBooleanValue;
import com.ixnotec.vlibmc.data.value.raw.primative.RawByte;
import com.ixnotec.vlibmc.data.value.raw.primative.RawCharValue;
import com.ixnotec.vlibmc.data.value.raw.primative.RawDouble;
import com.ixnotec.vlibmc.data.value.raw.primative.RawFloat;
import com.ixnotec.vlibmc.data.value.raw.primative.RawInt;
import com.ixnotec.vlibmc.data.value.raw.primative.RawLong;
import com.ixnotec.vlibmc.data.value.raw.primative.RawShort;
import com.ixnotec.vlibmc.data.value.raw.primative.RawStringValue;

import java.lang.reflect.Type;
import java.util.Set;
import java.util.concurrent.ConcurrentMap;

import net.minecraft.network.FriendlyByteBuf;

/**
 * Singleton that maps value identifiers to the handlers that read checkers and providers from
 * JSON and packets. Checkers and providers keep separate maps, since one identifier (e.g.
 * "raw:int") names a checker class and a provider class; a ValueHandler serves both. On the wire a
 * value is its identifier, then its body.
 */
public class ValueHandlerRegistry {

    /**
     * Built eagerly with the class, so the built-in handlers are already in the maps before get()
     * can return.
     */
    private static final ValueHandlerRegistry INST = new ValueHandlerRegistry();

    public static ValueHandlerRegistry get() {
        return INST;
    }

    private final ConcurrentMap<String, AbstractValueHandler<?>> checkers = Maps.newConcurrentMap();
    /**
     * Keyed by the handler's type class; writeChecker looks up the value's exact getClass(), with
     * no walk up its supertypes.
     */
    private final ConcurrentMap<Class<?>, String> checkerIDs = Maps.newConcurrentMap();
    private final ConcurrentMap<String, AbstractValueHandler<?>> providers = Maps.newConcurrentMap();
    private final ConcurrentMap<Class<?>, String> providerIDs = Maps.newConcurrentMap();

    private ValueHandlerRegistry() {
        register(RawBooleanValue.VALUE_HANDLER);
        register(RawCharValue.VALUE_HANDLER);
        register(RawStringValue.VALUE_HANDLER);
        register(RawByte.CHECKER_HANDLER, RawByte.PROVIDER_HANDLER);
        register(RawShort.CHECKER_HANDLER, RawShort.PROVIDER_HANDLER);
        register(RawInt.CHECKER_HANDLER, RawInt.PROVIDER_HANDLER);
        register(RawLong.CHECKER_HANDLER, RawLong.PROVIDER_HANDLER);
        register(RawFloat.CHECKER_HANDLER, RawFloat.PROVIDER_HANDLER);
        register(RawDouble.CHECKER_HANDLER, RawDouble.PROVIDER_HANDLER);

        register(RawItemValue.VALUE_HANDLER);
        register(RawItemStack.CHECKER_HANDLER, RawItemStack.PROVIDER_HANDLER);
        register(RawBlockValue.CHECKER_HANDLER, RawBlockValue.PROVIDER_HANDLER);
        register(RawBlockState.CHECKER_HANDLER, RawBlockState.PROVIDER_HANDLER);
        register(RawFluidValue.CHECKER_HANDLER, RawFluidValue.PROVIDER_HANDLER);
        register(RawFluidStack.CHECKER_HANDLER, RawFluidStack.PROVIDER_HANDLER);
    }

    /**
     * A ValueHandler serves as both a checker handler and a provider handler, so the same object
     * goes into both pairs of maps under one identifier.
     */
    private void register(ValueHandler<?, ?> handler) {
        put(handler, this.checkers, this.checkerIDs);
        put(handler, this.providers, this.providerIDs);
    }

    /**
     * Used where one identifier has separate checker and provider handler objects.
     */
    private void register(ValueCheckerHandler<?, ?> checker, ValueProviderHandler<?, ?> provider) {
        put(checker, this.checkers, this.checkerIDs);
        put(provider, this.providers, this.providerIDs);
    }

    /**
     * A handler whose identifier is already present replaces the earlier one in byID, and the
     * class map is overwritten the same way.
     */
    private static void put(AbstractValueHandler<?> handler, ConcurrentMap<String, AbstractValueHandler<?>> byID, ConcurrentMap<Class<?>, String> ids) {
        byID.put(handler.getTypeIdentifier(), handler);
        ids.put(handler.getTypeClass(), handler.getTypeIdentifier());
    }

    /**
     * Every handler once, for a gson that reads values by their types.
     */
    public AbstractValueHandler<?>[] getAllHandlers() {
        // The linked set drops the second copy of a ValueHandler held in both maps; checkers come
        // first, and each map contributes its entries in its own unspecified order.
        Set<AbstractValueHandler<?>> all = Sets.newLinkedHashSet(this.checkers.values());
        all.addAll(this.providers.values());
        return all.toArray(new AbstractValueHandler<?>[0]);
    }

    /**
     * The type gson reads a checker of this identifier as; null if none is registered.
     */
    public @Nullable Type getCheckerType(@NotNull String id) {
        AbstractValueHandler<?> h = this.checkers.get(id);
        // An unknown identifier gives null here instead of throwing, unlike find.
        return h == null ? null : h.getType();
    }

    public @Nullable Type getProviderType(@NotNull String id) {
        AbstractValueHandler<?> h = this.providers.get(id);
        return h == null ? null : h.getType();
    }

    /**
     * Reads the identifier, then the body; an unknown identifier throws.
     */
    @SuppressWarnings("unchecked")
    public <T> IValueChecker<T> readChecker(FriendlyByteBuf buf) {
        // The identifier string is read first, so the buffer must be positioned at the start of a
        // value written by writeChecker.
        return (IValueChecker<T>) find(this.checkers, buf.m_130277_()).createFromPacket(buf);
    }

    @SuppressWarnings("unchecked")
    public <T> IValueProvider<T> readProvider(FriendlyByteBuf buf) {
        return (IValueProvider<T>) find(this.providers, buf.m_130277_()).createFromPacket(buf);
    }

    private static AbstractValueHandler<?> find(ConcurrentMap<String, AbstractValueHandler<?>> byID, String id) {
        AbstractValueHandler<?> h = byID.get(id);
        // An unknown identifier throws here instead of returning null, with the identifier named
        // in the message.
        if (h == null) throw new NullPointerException("Could not find a value handler for type: " + id);
        return h;
    }

    /**
     * Writes the identifier registered for the checker's class, then the checker.
     */
    public void writeChecker(IValueChecker<?> checker, FriendlyByteBuf buf) {
        // The identifier goes before the body, matching the order in which readChecker reads them.
        buf.m_130070_(this.checkerIDs.get(checker.getClass()));
        checker.writePacketData(buf);
    }

    public void writeProvider(IValueProvider<?> provider, FriendlyByteBuf buf) {
        buf.m_130070_(this.providerIDs.get(provider.getClass()));
        provider.writePacketData(buf);
    }

}
