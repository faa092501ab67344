/*
 * Shows the signed-in user's real-name verification status and runs ID-card verification. fillData
 * reads the user info from FoundationManager on each resume and fills the avatar, the masked name,
 * ID and phone, the gender icon, the address and card-read flags, and the verification badge. When
 * the base reader reports a card, readSuccess copies its fields into the shared mReqModel, writes
 * the card photo to a file and passes it to upload. uploaded then puts the first entry's url into
 * the same model and posts it to the NFC validation endpoint. The reply comes back through
 * dataCallbackListener, matched by the TYPE_NFC_VALIDATE tag.
 */
package com.pelvevik.foundation.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.caltalin.net.upload.UploadBean;
import com.blankj.utilcode.util.StringUtils;
import com.pelvevik.foundation.FoundationManager;
import com.pelvevik.foundation.R;
import com.pelvevik.foundation.model.PositionBean;
import com.pelvevik.foundation.model.UserInfo;
import com.pelvevik.foundation.model.request.AppPractitionerNfcDTO;
import com.pelvevik.foundation.net.ApiWork;
import com.pelvevik.foundation.net.http.FdtBaseObserver;
import com.pelvevik.foundation.net.http.FdtBaseResponse;
import com.pelvevik.foundation.net.http.FdtOnDataCallbackListener;
import com.pelvevik.foundation.ui.comparison.FdtBaseReadCardActivity;
import com.pelvevik.foundation.util.FdtBitmapUtil;
import com.pelvevik.foundation.util.Util;
import com.pelvevik.reader.bean.IDCardInfo;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 实名认证
 *
 */
public abstract class FdtCertificationActivity extends FdtBaseReadCardActivity {
	/**
	 * One request body for the activity's lifetime: readSuccess fills the card fields, then
	 * uploaded sets the photo url and sends it.
	 */
	AppPractitionerNfcDTO mReqModel = new AppPractitionerNfcDTO();
	/**
	 * Tag given to FdtBaseObserver and checked in dataCallbackListener to pick out this request's
	 * callbacks.
	 */
	private int TYPE_NFC_VALIDATE = 1001;

	@Override
	protected void onCreate() {
		setContentView(R.layout.fdt_ac_certification);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-reads the user info on every resume, so the screen shows its current state after
		// returning from another screen such as the address form.
		fillData();
	}

	@Override
	protected void uploaded(List<UploadBean> list) {
		if (list == null || list.size() == 0) {
			return;
		}
		// Replaces the local file path set in readSuccess with the first entry's url; any other
		// entries are ignored.
		mReqModel.setIdPhotoUrl(list.get(0).url);

		// The request runs on the IO scheduler and its callbacks arrive on the main thread, so the
		// listener may touch views directly.
		ApiWork.getApiClient().nfc_validate(FoundationManager.getInstance().url_nfc_validate(), mReqModel)
			   .observeOn(AndroidSchedulers.mainThread())
			   .subscribeOn(Schedulers.io())
			   .subscribe(new FdtBaseObserver(TYPE_NFC_VALIDATE, dataCallbackListener, null));
	}

	@Override
	protected void readSuccess(IDCardInfo result, int number) {
		mReqModel.setIdCardSn(result.getSn());
		mReqModel.setValidityThruDate(result.getValidityEnd());
		mReqModel.setValidityFromDate(result.getValidityBegin());
		mReqModel.setPermanentAddress(result.getAddress());
		mReqModel.setName(result.getCnName());
		mReqModel.setIssuingAuthority(result.getSignedDepartment());
		mReqModel.setIdCardNumber(result.getIdNo());
		mReqModel.setGenderCode(result.getSexStr());
		mReqModel.setEthnicityCode(result.getNation());
		mReqModel.setBirthDate(result.getBirth());

		// The card's head photo bytes are written to an image file; its path goes into the model
		// and becomes the single item passed to upload.
		String path = FdtBitmapUtil.bytesToImageFile(result.getHeadData());
		mReqModel.setIdPhotoUrl(path);
		List<UploadBean> list = new ArrayList<>(1);
		UploadBean item = new UploadBean();
		item.url = path;
		list.add(item);
		upload(list);
	}

	private void fillData() {

		UserInfo userInfo = FoundationManager.getInstance().userInfo();
		// Without user info only a toast is shown, and every view keeps its layout defaults.
		if (userInfo == null) {
			Toast.makeText(this, "请设置用户登录信息", Toast.LENGTH_SHORT).show();
			return;
		}

		Util.showImage(this, userInfo.getHead_photo_url(), (ImageView) findViewById(R.id.iv_head));
		((TextView) findViewById(R.id.tv_name)).setText(getUserName(userInfo.getName()));
		((TextView) findViewById(R.id.tv_number)).setText(hideId(userInfo.getIdentification_number()));
		String gender = userInfo.getSex();
		// A profile with no sex gets one derived from the ID number through getGenderSex, which
		// needs at least 17 characters with a digit in the 17th place.
		if (StringUtils.isEmpty(gender)) {
			gender = getGenderSex(userInfo.getIdentification_number());
		}
		// Any value other than 男 gets the woman icon.
		if (gender.equals("男")) {
			((ImageView) findViewById(R.id.iv_gender)).setImageResource(R.drawable.fdt_ic_gender_man);
		}
		else {
			((ImageView) findViewById(R.id.iv_gender)).setImageResource(R.drawable.fdt_ic_gender_woman);
		}
		findViewById(R.id.tv_address).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Forwards the PositionBean this screen was started with, so the address form can
				// attach its coordinates on submit.
				startActivity(new Intent(FdtCertificationActivity.this, FdtPermanentAddressActivity.class)
						.putExtra(FdtPermanentAddressActivity.EXTRA_INTENT_KEY_POSITION_INFO,
								(PositionBean) getIntent().getParcelableExtra(FdtPermanentAddressActivity.EXTRA_INTENT_KEY_POSITION_INFO)));
			}
		});
		((TextView) findViewById(R.id.tv_address)).setText(userInfo.isHasAddress() ? "已填写" : "未填写");
		String phone_number = userInfo.getPhone_number();
		// Keeps the first three characters and everything from index 9, so an 11-digit number
		// 13812345678 shows as 138******78. If the check fails, the phone view is left as laid
		// out.
		if (Util.isTelNumber(phone_number)) {
			((TextView) findViewById(R.id.tv_phone))
					.setText(String.format("%s******%s", phone_number.substring(0, 3),
							phone_number.substring(9, phone_number.length())));
		}
		((TextView) findViewById(R.id.tv_read)).setText(userInfo.isNfc() ? "已读取" : "未读取");
		if (!userInfo.isNfc()) {
			findViewById(R.id.tv_read).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
		}

		// The badge follows FoundationManager's real-name flag, not the user info read above.
		findViewById(R.id.iv_state).setVisibility(View.VISIBLE);
		if (FoundationManager.getInstance().isRealNameAuth()) {
			((ImageView) findViewById(R.id.iv_state)).setImageResource(R.drawable.fdt_ic_real_name_auth_true);
		}
		else {
			((ImageView) findViewById(R.id.iv_state)).setImageResource(R.drawable.fdt_ic_real_name_auth_false);
		}

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	/*隐藏身份证号码*/
	public String hideId(String id) {
		// For an 18-character ID, indices 6 to 16 (11 characters) become 11 asterisks, keeping the
		// first six characters and the last one. A 15-character ID has 8 characters replaced by 11
		// asterisks, which gives 18 characters. Shorter or empty values come back unchanged.
		if (!TextUtils.isEmpty(id) && id.length() >= 15) {
			StringBuilder sb = new StringBuilder(id);
			sb.replace(6, id.length() - 1, "***********");
			return sb.toString();
		}
		return id;
	}

	/*获取用户名*/
	public String getUserName(String userName) {
		if (TextUtils.isEmpty(userName)) {
			return "******";
		}
		return userName;
	}

	FdtOnDataCallbackListener dataCallbackListener = new FdtOnDataCallbackListener() {
		@Override
		public void loadFail(String msg, int what, Object extra) {
			// Shows the server message, or a fixed fallback when the message is empty.
			if (what == TYPE_NFC_VALIDATE) {
				Toast.makeText(FdtCertificationActivity.this, TextUtils.isEmpty(msg) ? "读取验证失败" : msg, Toast.LENGTH_SHORT).show();
			}
		}

		@Override
		public <T extends FdtBaseResponse> void loadSuccessBackData(T data, int what, Object extra) {
			if (what == TYPE_NFC_VALIDATE) {
				// On success the read flag switches to 已读取 and the click listener is removed, so
				// the row no longer responds.
				Util.text(findViewById(R.id.tv_read), "已读取");
				findViewById(R.id.tv_read).setOnClickListener(null);
			}
		}
	};

	/**
	 * 性别获取方法
	 *
	 * @param idCardNo 身份证号
	 */
	public static String getGenderSex(String idCardNo) {
        /* 18位的身份证性别位于第17位上
         */
		String sex = "";
		int sexInt;
		// Takes the 17th character (index 16). A 3 there is odd and gives 男, while a 4 gives 女.
		// Shorter strings, or a non-digit in that place, throw.
		String genderString = idCardNo.toString().substring(16).substring(0, 1);
		sexInt = Integer.parseInt(genderString);
		if (sexInt % 2 == 0) {//性别位为单数则男性，否则为女性
			sex = "女";
		}
		else {
			sex = "男";
		}
		return sex;
	}
}
