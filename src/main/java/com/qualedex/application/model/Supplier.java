/*
 * Holds one supplier record with plain getters and setters and makes it Parcelable, so it can be
 * put into an Intent or Bundle and rebuilt in another component. Writing and reading form a pair.
 * writeToParcel emits the fields in a fixed sequence, and the Parcel constructor reads them back
 * in that same sequence, so the two must always change together. The per-supplier counts sit in
 * the nested StatsBean, which is itself Parcelable and travels inside the supplier's parcel.
 */
package com.qualedex.application.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 供应商
 */
public class Supplier implements Parcelable {

    /**
     * created_at : string
     * updated_at : string
     * deleted_at : string
     * id : string
     * invite_base64_content : string
     * invite_code : string
     * user_id : string
     * brand : string
     * audit_state : 0
     * stats : {"product_count":0,"seller_count":0}
     */

    private String created_at;
    private String updated_at;
    private String deleted_at;
    private String id;
    private String invite_base64_content;
    private String invite_code;
    private String user_id;
    private String company_name;
    private String avatar;
    private String brand;
    private int audit_state;
    /**
     * May be null until set; writeParcelable accepts null, and the reading constructor then
     * restores null.
     */
    private StatsBean stats;
    private boolean supplierFav;     // 是否关注供应商

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public int getAudit_state() {
        return audit_state;
    }

    public void setAudit_state(int audit_state) {
        this.audit_state = audit_state;
    }

    public String getDeleted_at() {
        return deleted_at;
    }

    public void setDeleted_at(String deleted_at) {
        this.deleted_at = deleted_at;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public boolean isSupplierFav() {
        return supplierFav;
    }

    public void setSupplierFav(boolean supplierFav) {
        this.supplierFav = supplierFav;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getInvite_base64_content() {
        return invite_base64_content;
    }

    public void setInvite_base64_content(String invite_base64_content) {
        this.invite_base64_content = invite_base64_content;
    }

    public StatsBean getStats() {
        return stats;
    }

    public void setStats(StatsBean stats) {
        this.stats = stats;
    }

    /**
     * Two counters parceled as two ints, with product_count first and seller_count second on both
     * the write and read side.
     */
    public static class StatsBean implements Parcelable {
        /**
         * product_count : 0
         * seller_count : 0
         */

        private int product_count;
        private int seller_count;

        public int getProduct_count() {
            return product_count;
        }

        public void setProduct_count(int product_count) {
            this.product_count = product_count;
        }

        public int getSeller_count() {
            return seller_count;
        }

        public void setSeller_count(int seller_count) {
            this.seller_count = seller_count;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The Parcel constructor below reads product_count and then seller_count, in this same
            // order; swapping one side alone would silently exchange the two counts.
            dest.writeInt(this.product_count);
            dest.writeInt(this.seller_count);
        }

        public StatsBean() {
        }

        protected StatsBean(Parcel in) {
            this.product_count = in.readInt();
            this.seller_count = in.readInt();
        }

        /**
         * The platform finds this static CREATOR by reflection when readParcelable meets
         * StatsBean's class name, so it must stay public, static, final and named CREATOR.
         */
        public static final Parcelable.Creator<StatsBean> CREATOR = new Parcelable.Creator<StatsBean>() {
            @Override
            public StatsBean createFromParcel(Parcel source) {
                return new StatsBean(source);
            }

            @Override
            public StatsBean[] newArray(int size) {
                return new StatsBean[size];
            }
        };
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is id, user_id, company_name, brand, avatar, invite_base64_content,
        // invite_code, audit_state, deleted_at, created_at, updated_at, supplierFav, stats. It
        // differs from the declaration order; only the reading constructor has to follow it.
        dest.writeString(this.id);
        dest.writeString(this.user_id);
        dest.writeString(this.company_name);
        dest.writeString(this.brand);
        dest.writeString(this.avatar);
        dest.writeString(this.invite_base64_content);
        dest.writeString(this.invite_code);
        dest.writeInt(this.audit_state);
        dest.writeString(this.deleted_at);
        dest.writeString(this.created_at);
        dest.writeString(this.updated_at);
        // The flag goes out as a single byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.supplierFav ? (byte) 1 : (byte) 0);
        // writeParcelable stores the class name before the contents, which is why the reader needs
        // a class loader to find StatsBean.
        dest.writeParcelable(this.stats, flags);
    }

    public Supplier() {
    }

    /**
     * Rebuilds a Supplier by reading values in exactly the sequence writeToParcel wrote them; a
     * field added to one method but not the other shifts every later read.
     */
    protected Supplier(Parcel in) {
        this.id = in.readString();
        this.user_id = in.readString();
        this.company_name = in.readString();
        this.brand = in.readString();
        this.avatar = in.readString();
        this.invite_base64_content = in.readString();
        this.invite_code = in.readString();
        this.audit_state = in.readInt();
        this.deleted_at = in.readString();
        this.created_at = in.readString();
        this.updated_at = in.readString();
        this.supplierFav = in.readByte() != 0;
        // StatsBean's class loader resolves the class name that writeParcelable wrote; a null
        // stats written earlier comes back as null.
        this.stats = in.readParcelable(StatsBean.class.getClassLoader());
    }

    /**
     * Lets the platform rebuild Supplier objects, and arrays of them, from a Parcel, for example
     * when reading an extra put into an Intent.
     */
    public static final Parcelable.Creator<Supplier> CREATOR = new Parcelable.Creator<Supplier>() {
        @Override
        public Supplier createFromParcel(Parcel source) {
            return new Supplier(source);
        }

        @Override
        public Supplier[] newArray(int size) {
            return new Supplier[size];
        }
    };
}
