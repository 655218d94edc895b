/*
 * Turns an app-store product list response into ServiceSubscriptionDetails records and stores
 * them. Single subscription products and bundles go through nearly the same mapping: deduplicated
 * coverage countries joined with commas, one or more categories, product fields, images and a
 * formatted price. When at least one record results, line breaks are normalised, the premium
 * service table is replaced wholesale, and the subscription table is refreshed from the rows
 * available in the current country. The result is true when nothing failed, and false for a non-OK
 * status or any exception on the way.
 */
package com.garmin.android.apps.phonelink.access.gcs;

import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.access.db.tables.PremiumServiceTable;
import com.garmin.android.apps.phonelink.access.db.tables.ServiceSubscriptionTable;
import com.garmin.android.apps.phonelink.model.LiveService;
import com.garmin.android.apps.phonelink.model.LiveServiceCategory;
import com.garmin.android.apps.phonelink.model.ServiceSubscriptionDetails;
import com.garmin.android.apps.phonelink.util.CurrencyFormatter;
import com.garmin.proto.generated.Auth;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class ProductListProcessor {
    @SuppressWarnings("unused")
    private static final String TAG = "r";

    /**
     * Returns true even when both product lists are empty; in that case the database is not
     * touched at all.
     */
    public boolean saveProductList(Auth.MobileAppStoreResponse response) {

        try {
            Auth.ProductListResponse resp = response.getProductListResponse();
            Auth.ProductListResponse.Status status = resp.getStatus();
            new StringBuilder().append("status = ").append(status);
            // Returning before any database work means a response with a non-OK status leaves the
            // stored products as they are.
            if (status != Auth.ProductListResponse.Status.OK) {
                return false;
            }
            
            List<Auth.SubscriptionProductInformation> prodList = resp.getSubscriptionPurchaseOptionList();
            new StringBuilder().append("prodList.size = ").append(prodList.size());
            
            ArrayList<ServiceSubscriptionDetails> serviceList = new ArrayList<>();

            for (Auth.SubscriptionProductInformation prodInfo : prodList) {
                // The set drops duplicate countries within one product. Its iteration order is
                // unspecified, so coverage US, CA, US yields either "US,CA" or "CA,US".
                HashSet<String> countries = new HashSet<String>();
                for (Auth.SubscriptionProductInformation.CoverageDetails det : prodInfo.getCoverageDetailsList()) {
                    String cText = det.getCountry();
                    // Null countries are skipped so they never appear in the joined list.
                    if (cText == null) {
                        continue;
                    }
                    countries.add(cText);
                }
                StringBuilder allCountries = new StringBuilder();
                // concatenate Strings
                for (Iterator<String> iter = countries.iterator(); iter.hasNext();) {
                    String text = iter.next();
                    allCountries.append(text);
                    if (iter.hasNext()) {
                        allCountries.append(",");
                    }
                }

                Auth.Category cat = prodInfo.getCategory();
                new StringBuilder().append("cat = ").append(cat);
                Auth.ProductInformation productInfo = prodInfo.getProductInfo();

                ServiceSubscriptionDetails subDets = new ServiceSubscriptionDetails();
                
                // A single product carries exactly one category, looked up by the enum constant's
                // ordinal (its declaration position).
                subDets.addCategory(LiveServiceCategory.fromId(cat.ordinal()));
                // The mapping follows the code, not the setter names. Product id goes to name, the
                // country list to category ids, title to description, description to url, minimum
                // version to title and, further down, the formatted price to subtitle.
                subDets.setName(productInfo.getProductId());
                subDets.setCategoryIds(allCountries.toString());
                subDets.setActive(productInfo.getAvailableInCurrentLocale());
                subDets.setDescription(productInfo.getProductTitle());
                subDets.setUrl(productInfo.getProductDescription());
                subDets.setTitle(productInfo.getMinimumVersion());
                // The list image URL is set as a default. Any LIST-type image below overwrites it,
                // with the last one winning, and each SCREENSHOT URL is added as a tag.
                subDets.setImageUrl(productInfo.getListImageUrl());
                List<Auth.ProductOfferImage> images =  productInfo.getImageInfoList();
                for (Auth.ProductOfferImage image : images) {
                    Auth.ProductImageType type = image.getImageType();
                    switch (type) {
                        case LIST:
                            subDets.setImageUrl(image.getImageUrl());
                            break;
                        case SCREENSHOT:
                            subDets.addTag(image.getImageUrl());
                            break;
                        default:
                            break;
                    }
                }

                String price = CurrencyFormatter.formatCurrency(productInfo.getProductPrice());
                
                new StringBuilder().append("title = ").append(subDets.getDescription()).append(" available = ").append(subDets.isActive())
                        .append(" supportedCountries = ").append(subDets.getCategoryIds());
                subDets.setSubtitle(price);
                serviceList.add(subDets);
            }
            
            // For a bundle, countries are gathered across all bundled items into one set, and each
            // item adds its own category. A bundle can therefore carry several categories, looked
            // up by the enum's number rather than its ordinal.
            List<Auth.SubscriptionBundleProductInformation> bundleList = resp.getSubscriptionBundlePurchaseOptionList();
            for (Auth.SubscriptionBundleProductInformation bundleInfo : bundleList) {
                HashSet<String> countries = new HashSet<String>();
                ServiceSubscriptionDetails subDets = new ServiceSubscriptionDetails();
                Auth.ProductInformation productInfo = bundleInfo.getProductInfo();
                List<Auth.SubscriptionBundleProductInformation.BundledItemInformation> items = bundleInfo.getItemsList();
                for (Auth.SubscriptionBundleProductInformation.BundledItemInformation item : items) {
                    for (Auth.SubscriptionBundleProductInformation.BundledItemInformation.CoverageDetails det : item.getCoverageDetailsList()) {
                        String cText = det.getCountry();
                        if (cText == null) {
                            continue;
                        }
                        countries.add(cText);
                    }
                    Auth.Category cat = item.getCategory();
                    if (cat != null) {
                        subDets.addCategory(LiveServiceCategory.fromId(cat.getNumber()));
                    }
                }
                StringBuilder allCountries = new StringBuilder();
                // concatenate Strings
                for (Iterator<String> iter = countries.iterator(); iter.hasNext();) {
                    String text = iter.next();
                    allCountries.append(text);
                    if (iter.hasNext()) {
                        allCountries.append(",");
                    }
                }
                
                
                // Same field mapping as for single products, including the list-image default that
                // LIST images override.
                subDets.setName(productInfo.getProductId());
                subDets.setCategoryIds(allCountries.toString());
                subDets.setActive(productInfo.getAvailableInCurrentLocale());
                subDets.setDescription(productInfo.getProductTitle());
                subDets.setUrl(productInfo.getProductDescription());
                subDets.setTitle(productInfo.getMinimumVersion());
                subDets.setImageUrl(productInfo.getListImageUrl());
                List<Auth.ProductOfferImage> images =  productInfo.getImageInfoList();
                for (Auth.ProductOfferImage image : images) {
                    Auth.ProductImageType type = image.getImageType();
                    switch (type) {
                        case LIST:
                            subDets.setImageUrl(image.getImageUrl());
                            break;
                        case SCREENSHOT:
                            subDets.addTag(image.getImageUrl());
                            break;
                        default:
                            break;
                    }
                }
                String price = CurrencyFormatter.formatCurrency(productInfo.getProductPrice());
                subDets.setSubtitle(price);
                new StringBuilder().append("title = ").append(subDets.getDescription()).append(" available = ").append(subDets.isActive())
                        .append(" supportedCountries = ").append(subDets.getCategoryIds());
                serviceList.add(subDets);
            }

            // Only the description and url fields, which hold the product title and description,
            // get CRLF pairs turned into single LF; for example "a\r\nb" becomes "a\nb".
            if (serviceList.size() > 0) {
                for (ServiceSubscriptionDetails service : serviceList) {
                    String desc = service.getDescription();
                    String url = service.getUrl();
                    if (desc != null) {
                        service.setDescription(desc.replace("\r\n", "\n"));
                    }
                    if (url != null) {
                        service.setUrl(url.replace("\r\n", "\n"));
                    }
                }
                PremiumServiceTable premiumServiceTable = (PremiumServiceTable) PhoneLinkApp.getInstance().getDatabase()
                        .getTable(ServiceSubscriptionDetails.class);

                // Deleting before inserting makes the table hold exactly this response's products,
                // with no leftovers from an earlier list.
                premiumServiceTable.deleteAll();
                premiumServiceTable.insertAll(serviceList);

                ServiceSubscriptionTable subTable = (ServiceSubscriptionTable) PhoneLinkApp.getInstance().getDatabase()
                        .getTable(LiveService.class);
                // This must run after insertAll, because it reads the just-inserted rows back as
                // the subset available in the current country.
                subTable.updateFromServices(premiumServiceTable.getAvailableInCountry());
            }

            return true;
        } catch (Exception e) {
            e.getMessage();
            return false;
        }

    
    }

}
