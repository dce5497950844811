/*
 * Host stand-in, not the project's code: on a phone, Google Play services supplies the Cast
 * framework's runtime module; under Robolectric there is none. This descriptor makes
 * DynamiteModule find a local module of that name, which is CastDynamiteModuleImpl (test classpath).
 */
package com.google.android.gms.dynamite.descriptors.com.google.android.gms.cast.framework.dynamite;

public class ModuleDescriptor {
    /**
     * DynamiteModule finds a local module by this id, so it must equal the Cast framework's module
     * name.
     */
    public static final String MODULE_ID = "com.google.android.gms.cast.framework.dynamite";
    public static final int MODULE_VERSION = 1;
}
