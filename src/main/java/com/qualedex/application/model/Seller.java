/*
 * Holds a user's seller record with two follow counters and can be parcelled.
 * UserInfoManager.followSupplier and followProduct change these counters in place on the cached
 * user's Seller, by one per call.
 */
package com.qualedex.application.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Seller implements Parcelable {

    private String id;
    private String user_id;
    /**
     * Can go below zero, since the setters accept any int without checks.
     */
    private int fav_supplier_count;
    private int fav_product_count;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getFav_supplier_count() {
        return fav_supplier_count;
    }

    public void setFav_supplier_count(int fav_supplier_count) {
        this.fav_supplier_count = fav_supplier_count;
    }

    public int getFav_product_count() {
        return fav_product_count;
    }

    public void setFav_product_count(int fav_product_count) {
        this.fav_product_count = fav_product_count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match Seller(Parcel): id, user_id, then the supplier counter and the
     * product counter.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.user_id);
        dest.writeInt(this.fav_supplier_count);
        dest.writeInt(this.fav_product_count);
    }

    public Seller() {
    }

    /**
     * Reads fields in the order writeToParcel wrote them; a mismatch would swap or corrupt the
     * counters.
     */
    protected Seller(Parcel in) {
        this.id = in.readString();
        this.user_id = in.readString();
        this.fav_supplier_count = in.readInt();
        this.fav_product_count = in.readInt();
    }

    /**
     * Static CREATOR that Android uses to rebuild Seller objects from a parcel.
     */
    public static final Parcelable.Creator<Seller> CREATOR = new Parcelable.Creator<Seller>() {
        public Seller createFromParcel(Parcel source) {
            return new Seller(source);
        }

        public Seller[] newArray(int size) {
            return new Seller[size];
        }
    };
}
