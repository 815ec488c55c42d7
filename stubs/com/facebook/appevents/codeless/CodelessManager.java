// Stand-in for the Facebook SDK's codeless manager: records the app ids whose codeless session
// was checked.
package com.facebook.appevents.codeless;

import java.util.ArrayList;
import java.util.List;

public final class CodelessManager {
    public static final List<String> checkedSessions = new ArrayList<>();

    public static void checkCodelessSession(String applicationId) {
        checkedSessions.add(applicationId);
    }
}
