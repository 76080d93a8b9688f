/*
 * Holds one row's display name and drawable resource id. Both are set only in the constructor and
 * are read back through the getters.
 */
package app.pellalia.messanger;

/**
 * One app of the list: its name and the drawable resource id of its logo.
 */
public class EntityItemNoInstall {
    private String name;
    private int image;

    public EntityItemNoInstall(String name, int image){
        this.name = name;
        this.image = image;
    }
    public String getName() {
        return name;
    }
    public int getImage() {
        return image;
    }
}
