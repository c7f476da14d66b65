// Stand-in for the Umeng share SDK (not served): a web link to share, with its title and description.
package com.umeng.socialize.media;

public class UMWeb {
    public final String url;
    private String title;
    private String description;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
