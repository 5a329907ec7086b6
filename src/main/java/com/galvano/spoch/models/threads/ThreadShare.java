/*
 * Model of a thread share that Gson fills from JSON, one field per key named in its SerializedName
 * annotation. Plain getters and setters expose the fields, and nothing here checks or derives any
 * value.
 */
package com.galvano.spoch.models.threads;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.common.Link;
import com.galvano.spoch.models.members.User;

import java.util.ArrayList;
import java.util.List;

public class ThreadShare extends BaseModel {

	@SerializedName("accepted")
	private boolean accepted;
	@SerializedName("links")
	private List<Link> links;
	@SerializedName("multipleUseEnabled")
	private boolean multipleUseEnabled;
	@SerializedName("shareMode")
	private String shareMode;
	@SerializedName("sharedBy")
	private User sharedBy;
	@SerializedName("thread")
	private Thread thread;
	@SerializedName("url")
	private String url;

	/**
	 * Starting links as an empty ArrayList means an instance built here, and then filled from JSON
	 * that has no links key, returns an empty list from getLinks rather than null.
	 */
	public ThreadShare() {
		links = new ArrayList<>();
	}

	public List<Link> getLinks() {
		return links;
	}

	public String getShareMode() {
		return shareMode;
	}

	public User getSharedBy() {
		return sharedBy;
	}

	public Thread getThread() {
		return thread;
	}

	public String getUrl() {
		return url;
	}

	public boolean isAccepted() {
		return accepted;
	}

	public boolean isMultipleUseEnabled() {
		return multipleUseEnabled;
	}

	public void setAccepted(boolean accepted) {
		this.accepted = accepted;
	}

	/**
	 * Stores the given list as it is, so passing null here makes getLinks return null again.
	 */
	public void setLinks(List<Link> links) {
		this.links = links;
	}

	public void setMultipleUseEnabled(boolean multipleUseEnabled) {
		this.multipleUseEnabled = multipleUseEnabled;
	}

	public void setShareMode(String shareMode) {
		this.shareMode = shareMode;
	}

	public void setSharedBy(User sharedBy) {
		this.sharedBy = sharedBy;
	}

	public void setThread(Thread thread) {
		this.thread = thread;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
