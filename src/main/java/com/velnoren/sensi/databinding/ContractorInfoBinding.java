/*
 * Binds the contractor info layout's four text views and one image to typed fields. inflate loads
 * the layout, and bind finds the five children by id in a fixed order, calling ThrowHelper.fail
 * with the first missing one's resource name. The root view is stored twice, as root and as
 * contractorInfoRoot, so when bind builds the binding both fields refer to the same LinearLayout.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;

import unnamed.ThrowHelper;

public final class ContractorInfoBinding implements ViewBinding {
  
  public final LinearLayout root;

  @NonNull
  public final TextView contractorCompanyAddress1;

  @NonNull
  public final TextView contractorCompanyAddress2;

  @NonNull
  public final TextView contractorCompanyName;

  @NonNull
  public final TextView contractorCompanyPhone;

  @NonNull
  public final ImageView contractorCompanyPhoto;

  /**
   * bind passes the cast root view for this field too, so it is found by no separate id lookup and
   * is the same object as root.
   */
  @NonNull
  public final LinearLayout contractorInfoRoot;

  public ContractorInfoBinding(LinearLayout root, TextView contractorCompanyAddress1, TextView contractorCompanyAddress2, TextView contractorCompanyName, TextView contractorCompanyPhone, ImageView contractorCompanyPhoto, LinearLayout contractorInfoRoot) {
    this.root = root;
    this.contractorCompanyAddress1 = contractorCompanyAddress1;
    this.contractorCompanyAddress2 = contractorCompanyAddress2;
    this.contractorCompanyName = contractorCompanyName;
    this.contractorCompanyPhone = contractorCompanyPhone;
    this.contractorCompanyPhoto = contractorCompanyPhoto;
    this.contractorInfoRoot = contractorInfoRoot;
  }

  /**
   * Returns the root of this view binding
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
	return root;
  }	

  @NonNull
  public static ContractorInfoBinding bind(@NonNull View view) {
	// Lookup order is address 1, address 2, name, phone, photo. id follows that order, so a
	// failure names the first absent child. For example, the message gives contractor_company_name
	// when both addresses exist but the name does not.
	int id = R.id.contractor_company_address_1;
	TextView contractorCompanyAddress1 = ViewBindings.findChildViewById(view, id);
	if (contractorCompanyAddress1 != null) {
		id = R.id.contractor_company_address_2;
		TextView contractorCompanyAddress2 = ViewBindings.findChildViewById(view, id);
		if (contractorCompanyAddress2 != null) {
			id = R.id.contractor_company_name;
			TextView contractorCompanyName = ViewBindings.findChildViewById(view, id);
			if (contractorCompanyName != null) {
				id = R.id.contractor_company_phone;
				TextView contractorCompanyPhone = ViewBindings.findChildViewById(view, id);
				if (contractorCompanyPhone != null) {
					id = R.id.contractor_company_photo;
					ImageView contractorCompanyPhoto = ViewBindings.findChildViewById(view, id);
					// Reached only after all five lookups succeed. The view is cast once for each
					// root argument, so a root that is not a LinearLayout throws
					// ClassCastException before any binding exists.
					if (contractorCompanyPhoto != null)
						return new ContractorInfoBinding((LinearLayout) view, contractorCompanyAddress1, contractorCompanyAddress2, contractorCompanyName, contractorCompanyPhone, contractorCompanyPhoto, (LinearLayout) view);
				}
			}
		}
	}
	// Reached with id still set to the child whose lookup failed.
	ThrowHelper.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	return null;
  }

  @NonNull
  public static ContractorInfoBinding inflate(@NonNull LayoutInflater inflater) {
	return inflate(inflater, null, false);
  }
  
  @NonNull
  public static ContractorInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
	// attachToRoot is false so inflate returns the layout root rather than parent, which still
	// provides layout params when given. Attaching by hand afterwards requires a non-null parent
	// whenever attachToParent is true.
	View root = inflater.inflate(R.layout.contractor_info, parent, false);
	if (attachToParent) {
		parent.addView(root);
	}
	return bind(root);
  }
}
