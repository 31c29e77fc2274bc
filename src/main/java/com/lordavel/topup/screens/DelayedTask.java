package com.lordavel.topup.screens;

/** Dismisses the loading dialog of the screen that owner belongs to; type picks the owner's kind. */
public final class DelayedTask implements Runnable {
    public final int type;
    public final Object owner;

    public DelayedTask(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (type) {
            case 1 -> ((AdminListListener) owner).activity.loading.dismiss();
            case 2 -> ((CompanyProfileListener) owner).activity.loading.dismiss();
            case 3 -> ((SupportLinksListener) owner).activity.loading.dismiss();
            default -> ((NotificationActivity) owner).loadingDialog.dismiss();
        }
    }
}
