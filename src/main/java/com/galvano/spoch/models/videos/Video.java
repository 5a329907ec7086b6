/*
 * Gson-mapped video record with annotations, author, owner, tags, tagged users and teams, two
 * thumbnail sets and view info. The copy constructor builds a second instance that shares every
 * field reference with its source. getVideoRequest turns a Video into the VideoRequest payload,
 * converting each annotation and the view info into their request forms. getRealThumbnail chooses
 * between the two thumbnail fields.
 */
package com.galvano.spoch.models.videos;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.main.data.team.dataSources.remoteDataSource.TeamResource;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.common.Author;
import com.galvano.spoch.models.common.Link;
import com.galvano.spoch.models.common.Thumbnails;
import com.galvano.spoch.models.members.User;
import com.galvano.spoch.models.tags.refactor.TagBase;
import com.galvano.spoch.models.videos.annotations.Annotation;
import com.galvano.spoch.models.videos.annotations.Annotations;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Video extends BaseModel {

    /**
     * List fields start empty, so their getters return a list on a new instance until something
     * replaces it.
     */
    @SerializedName("annotationTypes")
    private List<String> annotationTypes = new ArrayList<>();

    @SerializedName("annotations")
    private Annotations annotations;

    @SerializedName("author")
    private Author author;

    @SerializedName("created")
    private Date created;

    @SerializedName("duration")
    private Double duration;

    @SerializedName("id")
    private String id;

    @SerializedName("images")
    private Thumbnails images;

    @SerializedName("links")
    private List<Link> links = new ArrayList<>();

    @SerializedName("organizationId")
    private String organizationId;

    @SerializedName("owner")
    private Owner owner;

    @SerializedName("tags")
    private List<TagBase> tags = new ArrayList<>();

    @SerializedName("taggedUsers")
    private List<User> taggedUsers = new ArrayList<>();

    @SerializedName("taggedTeams")
    private List<TeamResource> taggedTeams = new ArrayList<>();

    @SerializedName("thumbnails")
    private Thumbnails thumbnails;

    @SerializedName("title")
    private String title;

    /**
     * Kept as a raw string, unlike created, which is typed as a Date.
     */
    @SerializedName("updated")
    private String updated;

    @SerializedName("url")
    private String url;

    @SerializedName("viewInfo")
    private ViewInfo viewInfo;

    /**
     * Keeps the empty-list defaults of the field initializers.
     */
    public Video () { }

    /**
     * Assigns all eighteen fields by reference, so lists, owner, annotations and view info are the
     * same objects as in videoParam, and changing one instance's list changes the other's.
     */
    public Video (Video videoParam) {
        created = videoParam.getCreated();
        links = videoParam.getLinks();
        id = videoParam.getId();
        title = videoParam.getTitle();
        thumbnails = videoParam.getThumbnails();
        images = videoParam.getImages();
        owner = videoParam.getOwner();
        organizationId = videoParam.getOrganizationId();
        author = videoParam.getAuthor();
        annotations = videoParam.getAnnotations();
        updated = videoParam.getUpdated();
        tags = videoParam.getTags();
        taggedUsers = videoParam.getTaggedUsers();
        taggedTeams = videoParam.getTaggedTeams();
        duration = videoParam.getDuration();
        url = videoParam.getUrl();
        viewInfo = videoParam.getViewInfo();
        annotationTypes = videoParam.getAnnotationTypes();
    }

    public List<String> getAnnotationTypes() {
        return annotationTypes;
    }

    public Annotations getAnnotations() {
        return annotations;
    }

    public Author getAuthor() {
        return author;
    }

    public Date getCreated() {
        return created;
    }

    public Double getDuration() {
        return duration;
    }

    public String getId() {
        return id;
    }

    public Thumbnails getImages() {
        return images;
    }

    public List<Link> getLinks() {
        return links;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public Owner getOwner() {
        return owner;
    }

    /**
     * Prefers images and falls back to thumbnails only when images is null; if both are null the
     * result is null.
     */
    public Thumbnails getRealThumbnail() {
        if(getImages() == null) {
            return getThumbnails();
        }
        return getImages();
    }

    public List<TeamResource> getTaggedTeams() { return taggedTeams; }

    public List<User> getTaggedUsers() { return taggedUsers; }

    /**
     * Returns the live list, which getVideoRequest also places into the payload.
     */
    public List<TagBase> getTags() { return tags; }

    public Thumbnails getThumbnails() {
        return thumbnails;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdated() {
        return updated;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Builds the payload from title, annotations, tags and view info. annotations always becomes a
     * fresh list, which is empty when annotations or its items are null, and tags is passed by
     * reference. viewInfo must be non-null, or calling getViewInfoRequest throws
     * NullPointerException.
     */
    public VideoRequest getVideoRequest() {
        VideoRequest videoRequest = new VideoRequest();

        videoRequest.title = title;

        videoRequest.annotations = new ArrayList<>();

        // Appends each annotation's getAnnotationRequest result in the order getItems returns
        // them.
        if (annotations != null && annotations.getItems() != null) {
            for (Annotation annotation : annotations.getItems()) {
                videoRequest.annotations.add(annotation.getAnnotationRequest());
            }
        }

        videoRequest.tags = this.tags;
        videoRequest.viewInfo = viewInfo.getViewInfoRequest();

        // When organizationId is set, it goes into the payload together with this video's id as
        // sourceVideoId; a video without an organizationId sends neither.
        if (organizationId != null) {
            videoRequest.organizationId = organizationId;
            videoRequest.sourceVideoId = this.id;
        }

        return videoRequest;
    }

    /**
     * Reuses the full build and then overwrites only the title, so getVideoRequest("Copy") sends
     * "Copy" whatever this video's title is.
     */
    public VideoRequest getVideoRequest(String titleParam) {
        VideoRequest videoRequest = getVideoRequest();
        videoRequest.title = titleParam;
        return videoRequest;
    }

    public ViewInfo getViewInfo() {
        return viewInfo;
    }

    public void setAnnotationTypes(List<String> annotationTypes) {
        this.annotationTypes = annotationTypes;
    }

    public void setAnnotations(Annotations annotations) {
        this.annotations = annotations;
    }

    public void setAuthor(Author author) {
        this.author = author;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public void setDuration(Double duration) {
        this.duration = duration;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImages(Thumbnails images) {
        this.images = images;
    }

    public void setLinks(List<Link> links) {
        this.links = links;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public void setOwner(Owner owner) {
        this.owner = owner;
    }

    public void setTaggedTeams(List<TeamResource> taggedTeams) {
        this.taggedTeams = taggedTeams;
    }

    public void setTaggedUsers(List<User> taggedUsers) {
        this.taggedUsers = taggedUsers;
    }

    public void setTags(List<TagBase> tags) {
        this.tags = tags;
    }

    public void setThumbnails(Thumbnails thumbnails) {
        this.thumbnails = thumbnails;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setViewInfo(ViewInfo viewInfo) {
        this.viewInfo = viewInfo;
    }
}
