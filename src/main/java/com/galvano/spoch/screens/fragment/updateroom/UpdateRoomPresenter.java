/*
 * Holds the mutable state of the room create-or-edit screen, which the handler classes read and
 * write directly. They fill selectedMembers, roleNames, memberInfo and the image fields, and read
 * view, isSaving and hasNewImage. buildPermissionSummary turns the selection into a label and also
 * sets permissionType, which RoomSaveListener reads to choose the uids it sends. stop cancels any
 * pending image load and drops the view.
 */
package com.galvano.spoch.screens.fragment.updateroom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;

import com.google.api.client.repackaged.com.google.common.base.Strings;
import com.galvano.spoch.R;
import com.galvano.spoch.main.core.SpochApplication;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.adapter.roommember.RoomMemberAdapterItem;
import com.galvano.spoch.models.customs.RoomItem;
import com.galvano.spoch.screens.dialog.profileedit.ScaledBitmapOnSubscribe;
import com.galvano.spoch.utils.FileUtils;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.Single;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdateRoomPresenter implements UpdateRoomContract.Presenter {
    /**
     * Holds the role names returned without the administrator role; its size is the threshold
     * buildPermissionSummary uses to decide that everyone is allowed.
     */
    public final ArrayList roleNames;
    /**
     * The save action sets this through compareAndSet, and each save outcome resets it, so only
     * one save is in flight.
     */
    public final AtomicBoolean isSaving = new AtomicBoolean(false);
    /**
     * This is set only when a picked file image arrives, and it decides whether an edit sends the
     * picture.
     */
    public final AtomicBoolean hasNewImage = new AtomicBoolean(false);
    public UpdateRoomContract.View view;
    public ArrayList selectedMembers;
    public BaseModel memberInfo;
    public boolean loadingMembers;
    public RoomItem room;
    public Bitmap roomImage;
    public int imageWidth;
    public int imageHeight;
    /**
     * Holds TYPE_PERMISSION_EVERYONE, TYPE_PERMISSION_SELECT_MEMBER, an empty string or null; only
     * the everyone value changes what RoomSaveListener sends.
     */
    public String permissionType;
    private Subscription imageSubscription;

    public UpdateRoomPresenter(UpdateRoomContract.View v) {
        view = v;
        selectedMembers = new ArrayList();
        roleNames = new ArrayList();
    }

    public static Bitmap createTintedBitmap(int width, int height, Bitmap bitmap, int color) {
        Bitmap bg = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Paint paintWhite = new Paint();
        paintWhite.setColor(color);
        Canvas imageCanvas = new Canvas(bg);
        imageCanvas.drawRect(0, 0, width, height, paintWhite);
        // Centres the icon: a 200x200 background and an 80x60 icon give margins of 60 left and 70
        // top, and an icon larger than the background gets negative margins and is clipped.
        int nMarginLeft = (bg.getWidth() / 2) - (bitmap.getWidth() / 2);
        int nMarginTop = (bg.getHeight() / 2 - (bitmap.getHeight() / 2));
        // SRC_IN with white keeps the icon's shape but paints all of its visible pixels white over
        // the coloured fill.
        paintWhite.setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN));
        imageCanvas.drawBitmap(bitmap, nMarginLeft, nMarginTop, paintWhite);
        return bg;
    }

    @Override
    public final void start() {
    }

    @Override
    public final void stop() {
        if (imageSubscription != null) {
            imageSubscription.unsubscribe();
            imageSubscription = null;
        }
        view = null;
    }

    public final Bitmap createDefaultRoomImage() {
        Context context = SpochApplication.getInstance();
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_large_message);
        // The image is two thirds of the stored view size, so a 300x240 view gives 200x160.
        // imageWidth and imageHeight must therefore be set first, because Bitmap.createBitmap
        // rejects a zero size.
        return createTintedBitmap(imageWidth * 2 / 3, imageHeight * 2 / 3, bitmap, 0xFFC400FF);
    }

    public final void applyRoomImage(Bitmap bitmap) {
        if (view.isActive()) {
            view.setRoomImage(bitmap);
        }
        // A null bitmap is replaced by a generated default, so a later save always has an image to
        // encode.
        if (bitmap == null) {
            roomImage = createDefaultRoomImage();
        } else {
            roomImage = bitmap;
        }
    }

    public final void setPermissionType(String type) {
        permissionType = type;
        view.setPermissionLabel(permissionType);
    }

    public final String buildPermissionSummary() {
        Context context = SpochApplication.getInstance();
        // A null selection means no permitted members and clears permissionType.
        if (selectedMembers == null) {
            permissionType = "";
            return context.getString(R.string.room_not_permitted_members);
        }
        String administratorName = context.getString(R.string.role_administrator);
        String moderatorName = context.getString(R.string.role_moderator);
        String memberName = context.getString(R.string.role_member);
        int adminRole = 0;
        // Counts role entries whose label equals one of the three localized role names; any other
        // type or label is not counted.
        for (RoomMemberAdapterItem mem : (ArrayList<RoomMemberAdapterItem>) selectedMembers) {
            if ("role".equals(mem.type)) {
                if (administratorName.equals(mem.name)) {
                    adminRole++;
                }
                if (moderatorName.equals(mem.name)) {
                    adminRole++;
                }
                if (memberName.equals(mem.name)) {
                    adminRole++;
                }
            }
        }
        // When the counted roles reach the size of roleNames, the room is open to everyone, so 2
        // matching roles against 2 role names qualify. With an empty roleNames this holds even for
        // an empty selection.
        if (adminRole >= roleNames.size()) {
            permissionType = "TYPE_PERMISSION_EVERYONE";
            return context.getString(R.string.option_all_member);
        }
        // Otherwise the names are joined in list order, so items A, B and C give A, B, C with no
        // trailing comma.
        if (selectedMembers.size() > 0) {
            permissionType = "TYPE_PERMISSION_SELECT_MEMBER";
            StringBuilder builder = new StringBuilder();
            int count = 0;
            for (RoomMemberAdapterItem mem : (ArrayList<RoomMemberAdapterItem>) selectedMembers) {
                builder.append(mem.name);
                if (count < selectedMembers.size() - 1) {
                    builder.append(", ");
                }
                count++;
            }
            return builder.toString();
        }
        // This is reached for an empty selection when roleNames is not empty, and permissionType
        // keeps its previous value.
        return context.getString(R.string.room_not_permitted_members);
    }

    public final void loadImageFromUri(Context context, Uri uri, int width, int height) {
        context.getResources().getDisplayMetrics();
        String path = FileUtils.getPath(context, uri);
        if (!Strings.isNullOrEmpty(path)) {
            // Decoding and scaling run on the computation scheduler, and the result comes back to
            // RoomImageSubscriber on the main thread; the subscription is kept so that stop can
            // cancel it.
            imageSubscription = Single.create(new ScaledBitmapOnSubscribe(path, width, height, 1)).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RoomImageSubscriber(this));
        } else {
            // A Uri with no resolvable file path reports an image error instead of loading.
            view.showErrorResource(R.string.add_image_error);
        }
    }
}
