/*
 * Bean for one app entry (name, image address, link), whose public no-argument constructor and
 * setters suit reflective filling such as DataSnapshot.getValue.
 */
package cast.mirror.com.castmirror;

public class ModalApps {
    private String name, img, url;

    public ModalApps() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
