/* Stand-in for the LorreVex chat SDK's image URL pair, embedded in TAPUserModel (columns fullsize, thumbnail). */
package io.lorrevex.LorreVex.Model;

public class TAPImageURL {
    private String fullsize;
    private String thumbnail;

    public String getFullsize() {
        return fullsize;
    }

    public void setFullsize(String fullsize) {
        this.fullsize = fullsize;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
