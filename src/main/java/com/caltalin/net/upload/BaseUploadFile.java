/*
 * Base for uploaders that send one bean or a list of beans, optionally compressing images first,
 * and report through a weakly held OnOssUploadResultListener. Subclasses supply the transport
 * through upload(bean) and upload(byte[]), and decide through exception whether a compression
 * error is reported. The protected uploadSuccess and uploadFail advance or abort a run. A lock
 * allows one upload at a time, and beans already marked updated are reported without being sent. A
 * list is walked from its last index down to 0 with sign as the cursor; each success stores its
 * result and starts the next, and when all are done the results are reported together.
 */
package com.caltalin.net.upload;

import android.graphics.Bitmap;

import com.caltalin.toolkit.util.ImageUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public abstract class BaseUploadFile {
	private boolean compress;
	private int flag;
	/**
	 * List cursor: index of the item being uploaded, or -1 outside a list upload.
	 */
	private int sign = -1;
	private int targetWidth;
	private int targetHeight;
	private int maxKB;
	private String id;
	private UploadBean originBean;
	private final int FLAG_DEFAULT = 0;
	/**
	 * True while an upload runs; both judgeUpdate variants refuse new work while it is set.
	 */
	private boolean lock;
	private WeakReference<OnOssUploadResultListener> mWeakRefListener;
	private Subscription mSubscription;
	/**
	 * Beans still to upload (the caller's own list), against results collected so far plus beans
	 * that were already updated.
	 */
	private List<UploadBean> originUploadList = new ArrayList<>();
	private List<UploadBean> remoteUploadList = new ArrayList<>();

	private boolean judgeUpdate(UploadBean originBean, int flag) {
		if (lock) return false;
		this.flag = flag;
		lock = true;
		// A bean already uploaded is reported at once as its own result, with the lock released,
		// and nothing is sent.
		if (originBean.updated) {
			lock = false;
			uploadComplete(originBean, originBean, flag);
			return false;
		} else {
			uploadReady();
			// During a list upload the remote list holds earlier results, so it is cleared only
			// for a standalone upload.
			if (sign == -1) remoteUploadList.clear();
			this.originBean = originBean;
			return true;
		}

	}

	private boolean judgeUpdate(List<UploadBean> uploadList, int flag) {
		if (uploadList == null || uploadList.size() == 0) return false;
		if (lock) return false;
		remoteUploadList.clear();
		// The caller's list is kept, not copied; removing updated beans below changes it too, so
		// afterwards it holds only beans still to upload.
		originUploadList = uploadList;
		// move already uploaded beans to the remote list
		Iterator<UploadBean> iterator = uploadList.iterator();
		while (iterator.hasNext()) {
			UploadBean bean = iterator.next();
			if (bean.updated) {
				remoteUploadList.add(bean);
				iterator.remove();
			}
		}
		// Every bean was already updated: the empty pending list and the remote list are reported
		// and nothing starts; the lock was never taken.
		if (originUploadList.size() == 0) {
			uploadComplete(originUploadList, remoteUploadList, flag);
			return false;
		}
		return true;
	}

	private void uploadComplete(UploadBean bean, UploadBean remoteBean, int flag) {
		// The listener is held weakly, so callbacks are skipped when none was set or it has been
		// collected.
		if (mWeakRefListener != null && mWeakRefListener.get() != null)
			mWeakRefListener.get().uploadComplete(bean, remoteBean, flag);
	}

	private void uploadComplete(List<UploadBean> list, List<UploadBean> remoteList, int flag) {
		if (mWeakRefListener != null && mWeakRefListener.get() != null)
			mWeakRefListener.get().uploadComplete(list, remoteList, flag);
	}

	private void uploadError(Throwable throwable) {
		if (mWeakRefListener != null && mWeakRefListener.get() != null)
			mWeakRefListener.get().uploadError(throwable);
	}

	private void uploadReady() {
		if (mWeakRefListener != null && mWeakRefListener.get() != null)
			mWeakRefListener.get().uploadReady();
	}

	protected byte[] compressImage(final UploadBean bean, int targetWidth, int targetHeight, int maxKB) {
		Bitmap bitmap;
		if (bean == null) throw new NullPointerException("upload bean is null!");
		if (bean.bitmap != null) {
			bitmap = bean.bitmap;
			// A bitmap in the bean wins over url; with maxKB above 0 the image is compressed to
			// that size limit, otherwise it is only scaled to the target size.
			if (maxKB > 0)
				return ImageUtil.compressBitmap(bitmap, targetWidth, targetHeight, maxKB);
		} else if (bean.url != null) {
			bitmap = ImageUtil.getLocalBitmap(bean.url);
			if (maxKB > 0)
				return ImageUtil.compressBitmap(bitmap, targetWidth, targetHeight, maxKB);
		} else throw new NullPointerException("compress image data is null!");

		return ImageUtil.bitmapToBytes(ImageUtil.zoomBitmap(bitmap, targetWidth, targetHeight));
	}

	protected abstract boolean exception(Throwable throwable);

	public void setOnOssUploadResultListener(OnOssUploadResultListener listener) {
		this.mWeakRefListener = new WeakReference<>(listener);
	}

	protected abstract void upload(UploadBean bean);

	public void upload(UploadBean bean, int flag) {
		// id is kept so uploadSuccess can stamp the result bean with the source bean's id.
		if (bean == null || !judgeUpdate(bean, flag)) return;
		this.id = bean.id;
		upload(bean);
	}

	public void upload(List<UploadBean> fileList, int flag) {
		if (!judgeUpdate(fileList, flag)) return;
		this.flag = flag;
		// Lists are uploaded from the last index back to index 0.
		sign = originUploadList.size() - 1;
		upload(originUploadList.get(sign), flag);
	}

	/**
	 * 上传文件
	 *
	 * @param data data 支持文件和字节数组
	 */
	protected abstract void upload(byte[] data);

	protected void uploadFail(Throwable throwable) {
		// Resets the lock and list cursor, reports the error and cancels any compression still
		// running.
		lock = false;
		sign = -1;
		uploadError(throwable);
		if (mSubscription != null && !mSubscription.isUnsubscribed()) {
			mSubscription.unsubscribe();
		}
	}

	public void uploadImage(Bitmap bitmap) {
		uploadImageWithFlag(bitmap, FLAG_DEFAULT);
	}

	public void uploadImage(Bitmap bitmap, int maxKB) {
		uploadImageWithFlag(bitmap, maxKB, FLAG_DEFAULT);
	}

	public void uploadImage(Bitmap bitmap, int targetWidth, int targetHeight) {
		uploadImageWithFlag(bitmap, targetWidth, targetHeight, FLAG_DEFAULT);
	}

	public void uploadImage(Bitmap bitmap, boolean compress, int targetWidth, int targetHeight, int maxKB) {
		uploadImageWithFlag(bitmap, compress, targetWidth, targetHeight, maxKB, FLAG_DEFAULT);
	}

	public void uploadImage(UploadBean bean) {
		uploadImageWithFlag(bean, FLAG_DEFAULT);
	}

	public void uploadImage(UploadBean bean, int maxKB) {
		uploadImageWithFlag(bean, maxKB, FLAG_DEFAULT);
	}

	public void uploadImage(UploadBean bean, int targetWidth, int targetHeight) {
		uploadImageWithFlag(bean, targetWidth, targetHeight, FLAG_DEFAULT);
	}

	public void uploadImage(UploadBean bean, boolean compress, int targetWidth, int targetHeight, int maxKB) {
		uploadImageWithFlag(bean, compress, targetWidth, targetHeight, maxKB, FLAG_DEFAULT);
	}

	public void uploadImageWithFlag(Bitmap bitmap, int flag) {
		uploadImageWithFlag(bitmap, false, -1, -1, -1, flag);
	}

	public void uploadImageWithFlag(Bitmap bitmap, int maxKB, int flag) {
		uploadImageWithFlag(bitmap, true, -1, -1, maxKB, flag);
	}

	public void uploadImageWithFlag(Bitmap bitmap, int targetWidth, int targetHeight, int flag) {
		uploadImageWithFlag(bitmap, true, targetWidth, targetHeight, -1, flag);
	}

	public void uploadImageWithFlag(Bitmap bitmap, final boolean compress, final int targetWidth, final int targetHeight, final int maxKB, final int flag) {
		uploadImageWithFlag(new UploadBean(bitmap), compress, targetWidth, targetHeight, maxKB, flag);
	}

	public void uploadImageWithFlag(UploadBean bean, int flag) {
		uploadImageWithFlag(bean, false, -1, -1, -1, flag);
	}

	public void uploadImageWithFlag(UploadBean bean, int maxKB, int flag) {
		uploadImageWithFlag(bean, true, -1, -1, maxKB, flag);
	}

	public void uploadImageWithFlag(UploadBean bean, int targetWidth, int targetHeight, int flag) {
		uploadImageWithFlag(bean, true, targetWidth, targetHeight, -1, flag);
	}

	public void uploadImageWithFlag(UploadBean bean, final boolean compress, final int targetWidth, final int targetHeight, final int maxKB, final int flag) {
		if (bean == null || !judgeUpdate(bean, flag)) return;
		this.id = bean.id;
		this.flag = flag;
		this.maxKB = maxKB;
		this.compress = compress;
		this.targetWidth = targetWidth;
		this.targetHeight = targetHeight;

		if (!compress) {
			upload(bean);
		} else {
			// Compression runs on the io scheduler and upload(byte[]) on the main thread; the
			// subscription is kept so success or failure can cancel it.
			mSubscription = Observable.just(bean).map(new Func1<UploadBean, byte[]>() {
				@Override
				public byte[] call(UploadBean bean) {
					return compressImage(bean, targetWidth, targetHeight, maxKB);
				}
			}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<byte[]>() {
				@Override
				public void call(byte[] bytes) {
					upload(bytes);
				}
			}, new Action1<Throwable>() {
				@Override
				public void call(Throwable throwable) {
					// The lock and cursor are reset whatever exception returns; the subclass only
					// decides whether the error reaches the listener.
					lock = false;
					sign = -1;
					if (exception(throwable))
						uploadError(throwable);
				}
			});
		}
	}

	public void uploadImageWithFlag(List<UploadBean> uploadList, boolean compress, int targetWidth, int targetHeight, int maxKB, int flag) {
		if (!judgeUpdate(uploadList, flag)) return;
		// Settings are kept so uploadSuccess compresses each following list item the same way.
		this.flag = flag;
		this.maxKB = maxKB;
		this.compress = compress;
		this.targetWidth = targetWidth;
		this.targetHeight = targetHeight;
		sign = originUploadList.size() - 1;
		uploadImageWithFlag(originUploadList.get(sign), compress, targetWidth, targetHeight, maxKB, flag);
	}

	protected void uploadSuccess(int flag, UploadBean bean) {
		if (mSubscription != null && !mSubscription.isUnsubscribed()) {
			mSubscription.unsubscribe();
		}
		// sign above 0 means items remain, so this result is stored and the next one starts. With
		// three pending beans, sign goes 2, 1, then 0, and the success at 0 takes the else branch.
		if (sign > 0) {
			sign--;
			lock = false;
			bean.id = id;
			bean.updated = true;
			remoteUploadList.add(bean);
			// The flag argument picks the image or file path from UploadType, while this.flag is
			// the caller's value passed back to the listener.
			switch (flag) {
				case UploadType.UPLOAD_TYPE_FLAG_IMAGE:
					uploadImageWithFlag(originUploadList.get(sign), compress, targetWidth, targetHeight, maxKB, this.flag);
					break;
				case UploadType.UPLOAD_TYPE_FLAG_FILE:
					upload(originUploadList.get(sign), this.flag);
					break;
			}
		} else {
			if (sign == 0) {
				bean.id = id;
				bean.updated = true;
				remoteUploadList.add(bean);
			}
			lock = false;
			sign = -1;
			// A list is done once its results cover it: one pre-updated bean plus two uploads
			// gives 3 >= 2. A standalone upload never adds to the remote list, so it takes the
			// single-bean branch.
			if (originUploadList.size() > 0 && remoteUploadList.size() >= originUploadList.size()) {
				uploadComplete(originUploadList, remoteUploadList, this.flag);
			} else {
				bean.id = id;
				bean.updated = true;
				uploadComplete(originBean, bean, this.flag);
			}
		}
	}
}
