// Stand-in for the Moloco template renderer's event handler: the template whose events it handles.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers;

public class TemplateEventHandler {
    public final Object template;

    public TemplateEventHandler(Object template) {
        this.template = template;
    }
}
