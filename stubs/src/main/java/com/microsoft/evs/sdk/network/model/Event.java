// Stand-in for the vendor EVS video SDK (com.microsoft.evs), which no registry serves.
// Only the members the app calls; the EVS server it talks to cannot be had here.
package com.microsoft.evs.sdk.network.model;

import java.util.Date;
import java.util.Objects;

/** One match event with videos. Two events are equal when all their fields are. */
public class Event {
    private String id;
    private String title;
    private Date date;
    private Date updateDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Event)) {
            return false;
        }
        Event e = (Event) o;
        return Objects.equals(id, e.id) && Objects.equals(title, e.title)
                && Objects.equals(date, e.date) && Objects.equals(updateDate, e.updateDate);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, title, date, updateDate);
    }
}
