/*
 * Pairs a canvas annotation and its text with an optional creating user. The two-argument
 * constructor leaves user null, and such a wrapper equals only itself.
 */
package com.galvano.spoch.models.adapter;

import androidx.annotation.NonNull;

import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.members.User;
import com.galvano.spoch.models.videos.annotations.CanvasAnnotation;

import java.util.Objects;

public class CreatorWrapper extends BaseModel
{
    public User user;
    public CanvasAnnotation canvasAnnotation;
    public String canvasText;

    public CreatorWrapper(@NonNull CanvasAnnotation canvasAnnotation, @NonNull String text)
    {
        this.canvasAnnotation = canvasAnnotation;
        this.canvasText = text;
    }

    public CreatorWrapper(@NonNull User user, @NonNull CanvasAnnotation canvasAnnotation, @NonNull String text)
    {
        this.user = user;
        this.canvasAnnotation = canvasAnnotation;
        this.canvasText = text;
    }

    /**
     * After the identity and exact-class checks, equality rests only on user ids, so the
     * annotation and text are ignored. A null user on either side gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if(user == null)
        {
            return false;
        }

        CreatorWrapper that = (CreatorWrapper) o;

        if(that.user == null)
        {
            return false;
        }

        return user.getId().equals(that.user.getId());
    }

    /**
     * Hashes the user object itself rather than its id.
     */
    @Override
    public int hashCode() {
        return Objects.hash(user);
    }
}
