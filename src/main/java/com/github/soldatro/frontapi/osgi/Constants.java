package com.github.soldatro.frontapi.osgi;

/**
 * Generic constants for Frontapi.
 * 
 * 
 */
public class Constants {
    /**
     * Lookup registered services by the <code>Module</code> property. This can
     * give zero, one or many registered services.
     */
    public final static String LOOKUP_PROP_MODULE = "Module";

    /**
     * Lookup registered services by the <code>Version</code> property. This can
     * give zero, one or many registered services.
     */
    public final static String LOOKUP_PROP_VERSION = "Version";
}
