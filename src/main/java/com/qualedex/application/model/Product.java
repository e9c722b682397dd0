/*
 * Product data model that can be passed between Android components as a Parcelable. writeToParcel
 * flattens the fields, and the protected Parcel constructor reads them back in the same order,
 * with CREATOR as the entry point Android uses to rebuild instances. The nested Supplier travels
 * as its own Parcelable. Numeric flags such as has_zip are plain ints, and the favourite state is
 * the only boolean.
 */
package com.qualedex.application.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Product implements Parcelable {

    /**
     * Declared first but written to the parcel last, so its position in writeToParcel, not here,
     * decides the read order.
     */
    private String price_error_desc;        // 商品收藏价格异常描述

    // 商品基础数据
    private String art_num;                 // 款号
    private String supplier_art_num;        // 供应商款号
    private String brand;                   // 品牌
    private String price;                   // 售价
    private String min_order;               // 最小起订量
    private int type;
    private int is_stock;
    private String delivery_days;           // 发货时长
    private String capacity;                // 容量
    private int can_mixed;                  // 可混订
    private String package_num;             // 包装数量
    private String package_comment;         // 包装备注
    private String zip;                     // 商品压缩包URL
    private String zip_info;                // 压缩包文件名
    private String props_cover;             // 商品属性封面图
    private String props_bottom;            // 商品属性底部描述
    private int has_zip;                    // 是否有压缩包(int: 0, 1)
    private String audit_state;             // 审核结果说明
    private String audit_refused_comment;   // 审核拒绝说明
    private int state;                      // 审核状态
    private String offsaled_at;             // 下架状态切换时间
    private String deleted_at;              // 删除时间
    private String created_at;
    private String updated_at;

    /**
     * These lists may be null; the parcel code keeps null distinct from an empty list.
     */
    private List<String> color;              // 支持颜色（数组）
    private List<String> size;               // 支持尺码（数组）
    private String video;                   // 视频URL
    private String index_image;             // 款式首图URL（直接展示）
    private List<String> index_images;       // 款式图片URL（数组）
    /**
     * Supplier implements Parcelable, as writeParcelable requires.
     */
    private Supplier supplier;              // 所属供应商信息
    /**
     * Stored in the parcel as one byte, 1 for true and 0 for false.
     */
    private boolean productFav;             // 是否已收藏该款式

    public String getPrice_error_desc() {
        return price_error_desc;
    }

    public void setPrice_error_desc(String price_error_desc) {
        this.price_error_desc = price_error_desc;
    }

    public String getArt_num() {
        return art_num;
    }

    public void setArt_num(String art_num) {
        this.art_num = art_num;
    }

    public String getSupplier_art_num() {
        return supplier_art_num;
    }

    public void setSupplier_art_num(String supplier_art_num) {
        this.supplier_art_num = supplier_art_num;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMin_order() {
        return min_order;
    }

    public void setMin_order(String min_order) {
        this.min_order = min_order;
    }

    public int getIs_stock() {
        return is_stock;
    }

    public void setIs_stock(int is_stock) {
        this.is_stock = is_stock;
    }

    public String getDelivery_days() {
        return delivery_days;
    }

    public void setDelivery_days(String delivery_days) {
        this.delivery_days = delivery_days;
    }

    public String getCapacity() {
        return capacity;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public int getCan_mixed() {
        return can_mixed;
    }

    public void setCan_mixed(int can_mixed) {
        this.can_mixed = can_mixed;
    }

    public String getPackage_num() {
        return package_num;
    }

    public void setPackage_num(String package_num) {
        this.package_num = package_num;
    }

    public String getPackage_comment() {
        return package_comment;
    }

    public void setPackage_comment(String package_comment) {
        this.package_comment = package_comment;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getZip_info() {
        return zip_info;
    }

    public void setZip_info(String zip_info) {
        this.zip_info = zip_info;
    }

    public String getProps_cover() {
        return props_cover;
    }

    public void setProps_cover(String props_cover) {
        this.props_cover = props_cover;
    }

    public String getProps_bottom() {
        return props_bottom;
    }

    public void setProps_bottom(String props_bottom) {
        this.props_bottom = props_bottom;
    }

    public int getHas_zip() {
        return has_zip;
    }

    public void setHas_zip(int has_zip) {
        this.has_zip = has_zip;
    }

    public String getAudit_state() {
        return audit_state;
    }

    public void setAudit_state(String audit_state) {
        this.audit_state = audit_state;
    }

    public String getAudit_refused_comment() {
        return audit_refused_comment;
    }

    public void setAudit_refused_comment(String audit_refused_comment) {
        this.audit_refused_comment = audit_refused_comment;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getOffsaled_at() {
        return offsaled_at;
    }

    public void setOffsaled_at(String offsaled_at) {
        this.offsaled_at = offsaled_at;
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

    /**
     * Returns the stored list itself, so changes made by the caller show up in this product.
     */
    public List<String> getColor() {
        return color;
    }

    public void setColor(List<String> color) {
        this.color = color;
    }

    public List<String> getSize() {
        return size;
    }

    public void setSize(List<String> size) {
        this.size = size;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getIndex_image() {
        return index_image;
    }

    public void setIndex_image(String index_image) {
        this.index_image = index_image;
    }

    public List<String> getIndex_images() {
        return index_images;
    }

    public void setIndex_images(List<String> index_images) {
        this.index_images = index_images;
    }

    public Supplier getSupplier() {
        return supplier;
    }

    public void setSupplier(Supplier supplier) {
        this.supplier = supplier;
    }

    public boolean isProductFav() {
        return productFav;
    }

    public void setProductFav(boolean productFav) {
        this.productFav = productFav;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is a contract with Product(Parcel): each field must be read back with
     * the matching type at the same position, or every later field is shifted and misread. A new
     * field has to be added to both methods at the same place.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.art_num);
        dest.writeString(this.supplier_art_num);
        dest.writeString(this.brand);
        dest.writeString(this.price);
        dest.writeString(this.min_order);
        // type and is_stock are ints sitting between strings; reading either slot with readString
        // would misalign the rest of the stream.
        dest.writeInt(this.type);
        dest.writeInt(this.is_stock);
        dest.writeString(this.delivery_days);
        dest.writeString(this.capacity);
        dest.writeInt(this.can_mixed);
        dest.writeString(this.package_num);
        dest.writeString(this.package_comment);
        dest.writeString(this.zip);
        dest.writeString(this.zip_info);
        dest.writeString(this.props_cover);
        dest.writeString(this.props_bottom);
        dest.writeInt(this.has_zip);
        dest.writeString(this.audit_state);
        dest.writeString(this.audit_refused_comment);
        dest.writeInt(this.state);
        dest.writeString(this.offsaled_at);
        dest.writeString(this.deleted_at);
        dest.writeString(this.created_at);
        dest.writeString(this.updated_at);
        // writeStringList records the count first, or -1 for a null list, so createStringArrayList
        // can restore both null and empty lists.
        dest.writeStringList(this.color);
        dest.writeStringList(this.size);
        dest.writeString(this.video);
        dest.writeString(this.index_image);
        dest.writeStringList(this.index_images);
        // Writes the Supplier's class name and then its own fields; a null supplier is allowed and
        // reads back as null.
        dest.writeParcelable(this.supplier, flags);
        // Encoded as byte 1 or 0; the Parcel constructor treats any nonzero byte as true.
        dest.writeByte(this.productFav ? (byte) 1 : (byte) 0);
        // Last field written, matching the last read in Product(Parcel).
        dest.writeString(this.price_error_desc);
    }

    /**
     * Empty instance whose fields are filled through the setters.
     */
    public Product() {
    }

    /**
     * Protected so that unmarshalling goes through CREATOR; reads each field in exactly the order
     * writeToParcel wrote it.
     */
    protected Product(Parcel in) {
        this.art_num = in.readString();
        this.supplier_art_num = in.readString();
        this.brand = in.readString();
        this.price = in.readString();
        this.min_order = in.readString();
        this.type = in.readInt();
        this.is_stock = in.readInt();
        this.delivery_days = in.readString();
        this.capacity = in.readString();
        this.can_mixed = in.readInt();
        this.package_num = in.readString();
        this.package_comment = in.readString();
        this.zip = in.readString();
        this.zip_info = in.readString();
        this.props_cover = in.readString();
        this.props_bottom = in.readString();
        this.has_zip = in.readInt();
        this.audit_state = in.readString();
        this.audit_refused_comment = in.readString();
        this.state = in.readInt();
        this.offsaled_at = in.readString();
        this.deleted_at = in.readString();
        this.created_at = in.readString();
        this.updated_at = in.readString();
        // Yields null when the writer stored a null list.
        this.color = in.createStringArrayList();
        this.size = in.createStringArrayList();
        this.video = in.readString();
        this.index_image = in.readString();
        this.index_images = in.createStringArrayList();
        // Supplier's class loader is passed so the class named in the parcel can be found while
        // unmarshalling.
        this.supplier = in.readParcelable(Supplier.class.getClassLoader());
        this.productFav = in.readByte() != 0;
        this.price_error_desc = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild Product objects from a parcel,
     * including ones held in arrays and lists.
     */
    public static final Creator<Product> CREATOR = new Creator<Product>() {
        public Product createFromParcel(Parcel source) {
            return new Product(source);
        }

        // Returns an array of nulls of the requested length for the framework to fill.
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };
}
