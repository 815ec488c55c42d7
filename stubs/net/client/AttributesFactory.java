// Stand-in for Ktor's factory of a fresh Attributes.
package net.client;

import kotlin.jvm.functions.Function0;

import net.util.Attributes;

public final class AttributesFactory implements Function0<Attributes> {
    public static final AttributesFactory instance = new AttributesFactory();

    @Override
    public Attributes invoke() {
        return new Attributes();
    }
}
