/*
 * Holds one map record from data.xml. The id is fixed at construction; the title, description,
 * link, the single image asset shown in the list row and the list of image locations shown on the
 * detail screen are set by PageXmlHandler as their tags close.
 */
package com.melnovio.mapsforminecraft;

import java.util.ArrayList;

public class MapEntry {
    private String description, image, link, id, title;
    private ArrayList images;

    public MapEntry(String id) {
        this.id = id;
        // Created empty so that addImage works at once and getImages does not return null.
        this.images = new ArrayList();
    }

    public String getId() {
        return id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return this.description;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage() {
        return this.image;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public ArrayList getImages() {
        return this.images;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return this.link;
    }

    public void addImage(String image) {
        this.images.add(image);
    }

    public String getTitle() {
        return this.title;
    }


}
