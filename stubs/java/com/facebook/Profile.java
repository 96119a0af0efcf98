// Stand-in for Facebook Login's Profile (not served): the signed-in user's id and name.
package com.facebook;

public class Profile {
    private static Profile current;
    private final String id, name;

    Profile(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public static Profile getCurrentProfile() {
        return current;
    }

    /**
     * No change broadcast, unlike the SDK.
     */
    public static void setCurrentProfile(Profile profile) {
        current = profile;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
